/*
 * Lays out the picture packages as swipeable pages: the first page shows the first three packages,
 * and each later page shows the next six. getView builds a fresh page on every call, wiring each
 * thumbnail to a PackageClickListener. The first thumbnail of the index page is handed to
 * ThumbnailLoadListener, which writes into the indexHolder field. A QZone profile request started
 * in the constructor fills the static userName and avatarUrl, which later normal pages show. An
 * AdManager created here is shown when the fourth page is built.
 */
package com.dralaza.literatureimg.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralaza.literatureimg.MainActivity;
import com.dralaza.literatureimg.R;
import com.dralaza.literatureimg.WelcomeActivity;
import com.dralaza.literatureimg.ad.AdManager;
import com.dralaza.literatureimg.platform.SocialShare;
import com.dralaza.literatureimg.util.ImageOptions;
import com.dralaza.literatureimg.vo.PicturePackage;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 截划子图包列表
 */
public final class PackageListAdapter extends BaseAdapter {
	
	private Activity activity;
	private List<PicturePackage> packages;
	private LayoutInflater inflater;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions;
	private PageHolder pageHolder;
	/**
	 * Static, so the profile fetched by one adapter is seen by every instance; it stays null until
	 * shareListener completes.
	 */
	private static String userName;
	private static String avatarUrl;
	private AdManager adManager;
	
	/**
	 * @param pkgs 图包列表
	 */
	public PackageListAdapter(Activity activity, List<PicturePackage> pkgs) {
		this.activity = activity;
		this.packages = pkgs;
		inflater = activity.getLayoutInflater();
		displayOptions = ImageOptions.getImageOptions();
		
		//获取用户信息
		UMSocialService mController = UMServiceFactory.getUMSocialService("MM", RequestType.SOCIAL);
		mController.getPlatformInfo(activity, SHARE_MEDIA.QZONE,
				shareListener);
		// shareListener is a field initializer, so it is already assigned before this constructor
		// body passes it to getPlatformInfo.
		adManager = new AdManager(activity);
	}

	/**
	 * Replaces the list reference rather than copying it, then notifies so the page count and page
	 * contents are recomputed.
	 */
	public void updatePackages(List<PicturePackage> packages) {
		this.packages = packages;
		notifyDataSetChanged();
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		// Three packages fill the index page and six fill each later page. For example, 4 packages
		// give (4-3-1)/6+2 = 2 pages, 9 give 0+2 = 2 (3+6), and 10 give 6/6+2 = 3. An empty list
		// still yields one index page.
		return packages.size() <= 3 ? 1 : (packages.size()-3-1)/6 + 2;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		// Pages are built straight from the package list by position, so no per-position item or
		// id is exposed.
		return null;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	/**
	 * Overwritten on every index-page build; ThumbnailLoadListener reads it only when the first
	 * thumbnail finishes loading, so the bitmap goes to whichever index page was built most
	 * recently.
	 */
	IndexHolder indexHolder;
	/* (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so each call inflates a new page and builds new holders.
		View pageView = null;
		if (position == 0) {	//首页
			indexHolder = new IndexHolder();
			pageView = inflater.inflate(R.layout.layout_index_page, null);
			
			indexHolder.bottomLayout = (ViewGroup)pageView.findViewById(R.id.layout_bottom_2item);
			indexHolder.itemTitle0 = (TextView)pageView.findViewById(R.id.tv_item0);
			indexHolder.itemTitle1 = (TextView)pageView.findViewById(R.id.tv_item1);
			indexHolder.itemTitle2 = (TextView)pageView.findViewById(R.id.tv_item2);
			indexHolder.itemImage0 = (ImageView)pageView.findViewById(R.id.iv_item0);
			indexHolder.itemImage1 = (ImageView)pageView.findViewById(R.id.iv_item1);
			indexHolder.itemImage2 = (ImageView)pageView.findViewById(R.id.iv_item2);

			// With fewer than three packages, the index page is returned with its titles, images
			// and click listeners left unset.
			if (packages.size() >= 3) {
				indexHolder.bottomLayout.getLayoutParams().height = WelcomeActivity.itemHeight;
				
				//包名称
				indexHolder.itemTitle0.setText(packages.get(0).getShowInfo());
				indexHolder.itemTitle1.setText(packages.get(1).getShowInfo());
				indexHolder.itemTitle2.setText(packages.get(2).getShowInfo());
				//包缩略图
				imageLoader.displayImage(packages.get(1).getPkgThumb(), indexHolder.itemImage1, displayOptions);
				imageLoader.displayImage(packages.get(2).getPkgThumb(), indexHolder.itemImage2, displayOptions);
				// The first thumbnail is fetched at the explicit WelcomeActivity image size and
				// set through the listener, not bound directly like items 1 and 2.
				imageLoader.loadImage(packages.get(0).getPkgThumb(),
						new ImageSize(WelcomeActivity.imageWidth, WelcomeActivity.imageHeight),
						displayOptions,
						new ThumbnailLoadListener(this));
				//包点击事件
				indexHolder.itemImage0.setOnClickListener(new PackageClickListener(packages.get(0), activity));
				indexHolder.itemImage1.setOnClickListener(new PackageClickListener(packages.get(1), activity));
				indexHolder.itemImage2.setOnClickListener(new PackageClickListener(packages.get(2), activity));
			}
		}else {	//普通页
			pageHolder = new PageHolder();
			pageView = inflater.inflate( R.layout.layout_normal_page, null);
			
			//包名称
			pageHolder.itemTitles[0] = (TextView) pageView.findViewById(R.id.tv_item0);
			pageHolder.itemTitles[1] = (TextView) pageView.findViewById(R.id.tv_item1);
			pageHolder.itemTitles[2] = (TextView) pageView.findViewById(R.id.tv_item2);
			pageHolder.itemTitles[3] = (TextView) pageView.findViewById(R.id.tv_item3);
			pageHolder.itemTitles[4] = (TextView) pageView.findViewById(R.id.tv_item4);
			pageHolder.itemTitles[5] = (TextView) pageView.findViewById(R.id.tv_item5);
			
			//包缩略图
			pageHolder.itemImages[0] = (ImageView) pageView.findViewById(R.id.iv_item0);
			pageHolder.itemImages[1] = (ImageView) pageView.findViewById(R.id.iv_item1);
			pageHolder.itemImages[2] = (ImageView) pageView.findViewById(R.id.iv_item2);
			pageHolder.itemImages[3] = (ImageView) pageView.findViewById(R.id.iv_item3);
			pageHolder.itemImages[4] = (ImageView) pageView.findViewById(R.id.iv_item4);
			pageHolder.itemImages[5] = (ImageView) pageView.findViewById(R.id.iv_item5);
			
			pageHolder.line1 = (ViewGroup) pageView.findViewById(R.id.layout_line1);
			pageHolder.line2 = (ViewGroup) pageView.findViewById(R.id.layout_line2);
			pageHolder.line3 = (ViewGroup) pageView.findViewById(R.id.layout_line3);
			
			for(int i=0; i<6; i++){
				// Page p starts after the 3 index items plus 6 per earlier normal page: page 1
				// covers packages 3 to 8, and page 2 covers 9 to 14.
				int index = (position*6-3+i);

				// On the last page, slots past the end of the list stay unfilled.
				if (index >= packages.size()) {
					break;
				}
				
				PicturePackage pkg = packages.get(index);
				
				//设置标题
				pageHolder.itemTitles[i].setText(pkg.getShowInfo()); 
				
				//缩略图
				imageLoader.displayImage(pkg.getPkgThumb(),
						pageHolder.itemImages[i],
						displayOptions);
				
				//点击事件
				pageHolder.itemImages[i].setOnClickListener(new PackageClickListener(pkg, activity));
			}
			
			((TextView)pageView.findViewById(R.id.tv_page_index)).setText((position+1)+"/"+getCount());
			
			//头像
			ImageView avatar = (ImageView)pageView.findViewById(R.id.avatar);
			avatar.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					SocialShare.openUserCenter(activity, "MM");
				}
			});
			// The avatar and user name show only on pages built after shareListener has filled the
			// static fields.
			if (null != avatarUrl) {
				imageLoader.displayImage(avatarUrl, avatar);
			}
			if (null != userName) {
				((TextView)pageView.findViewById(R.id.tv_username)).setText(userName);
				((TextView)pageView.findViewById(R.id.tv_usertips)).setText("果断参与评论和分享吧");
			}
			
			//摇一摇：主动刷新图包列表
			pageView.findViewById(R.id.shark).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The cast below requires the adapter's activity to be a MainActivity,
					// otherwise this click throws ClassCastException.
					Crouton.makeText(activity, "正在刷新...", Style.INFO).show();
					((MainActivity)activity).refresh();
				}
			});
			
			//更多设置
			pageView.findViewById(R.id.setting).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					activity.openOptionsMenu();
				}
			});
			
			//添加广告
			//仅在第四个页面显示广告
			if (position == 3 ) {
				// Runs each time page index 3 is built, so scrolling back to that page asks for
				// the ad again.
				adManager.showAd();
			}
		}
			
		return pageView;
	}
	
	final static class IndexHolder{
		ViewGroup bottomLayout;
		TextView itemTitle0;
		TextView itemTitle1;
		TextView itemTitle2;
		ImageView itemImage0;
		ImageView itemImage1;
		ImageView itemImage2;
	}

	final static class PageHolder{
		TextView[] itemTitles = new TextView[6];
		ImageView[] itemImages = new ImageView[6];
		ViewGroup line1;
		ViewGroup line2;
		ViewGroup line3;
	}
	
	 // 设置监听器  
    private SocializeListeners.UMDataListener shareListener = new SocializeListeners.UMDataListener() {  
  
        @Override  
        public void onStart() {  
        }  
  
        @Override  
        public void onComplete(int status, Map<String, Object> info) {  
            // Only a 200 status with a non-null map updates the profile; any other result is just
            // logged.
            if (status == 200 && info != null) {  
                StringBuilder sb = new StringBuilder();  
                Set<String> keys = info.keySet();  
                for (String key : keys) {  
                    sb.append(key + "=" + info.get(key).toString() + "\r\n");  
                    // Of all returned keys, only the avatar URL and screen name are kept, in the
                    // static fields shared with getView.
                    if (key.equals("profile_image_url")) {
                    	avatarUrl = (String)info.get(key);
					}else if (key.equals("screen_name")) {
						userName = (String)info.get(key);
					}
                }  
                sb.toString();  
            } else {  
                Log.e("TestData", "发生错误：" + status);  
            }  
        }  
        
    };
}
