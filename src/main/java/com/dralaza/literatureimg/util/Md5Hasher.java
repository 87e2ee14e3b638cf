/*
 * Computes MD5 digests as 32 lowercase hex characters and derives a 10-character short code from
 * them, which PackageApi uses as its request key.
 */
package com.dralaza.literatureimg.util;

import java.security.MessageDigest;

public final class Md5Hasher {

    private static final char[] HEX_DIGITS = {
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    public static String hashShort(final String pToHash) {
        // getBytes uses the platform default charset, so any non-ASCII input is hashed as that
        // charset encodes it.
        String hashStr = md5Hex(pToHash.getBytes());
        // Takes characters 10 to 14 and 20 to 24 of the hex string, giving 5 + 5 = 10 characters.
        return hashStr.substring(10, 15) + hashStr.substring(20, 25);
    }

    /**
     * MD5加密获得加密字符串
     *
     * @param data 待加密字节数组
     * @return 返回加密后的字符串
     */
    private static String md5Hex(byte[] data) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(data);
            byte[] bb = md.digest();

            char str[] = new char[32];
            int k = 0;
            for (int i = 0; i < 16; i++) {
                byte byte0 = bb[i];
                // The byte is widened to int with sign extension; shifting, then masking with 0xf,
                // keeps only the high nibble, so the byte 0xA3 gives 'a' here and '3' on the next
                // line.
                str[k++] = HEX_DIGITS[byte0 >>> 4 & 0xf]; //取字节中高 4 位的数字转换
                str[k++] = HEX_DIGITS[byte0 & 0xf]; //取字节中低 4 位的数字转换
            }
            return new String(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
