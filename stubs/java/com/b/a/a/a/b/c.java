package com.b.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

/** Stand-in for the shortened Universal-Image-Loader Md5FileNameGenerator: MD5 disk cache file names. */
public final class c extends Md5FileNameGenerator {
}
