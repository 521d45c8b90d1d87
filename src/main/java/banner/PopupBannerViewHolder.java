/*
 * Banner page holder that looks up its image view once. On each update it rewrites an http: image
 * URL to https: on the bean itself, then loads that URL into the view with Glide.
 */
package banner;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hm.base.BaseApplication;
import com.torrelia.carepro.model.ImageTitleBean;
import com.torrelia.framwork.R;

import com.bigkoo.convenientbanner.holder.Holder;

import kotlin.text.StringsKt;

import androidx.annotation.Nullable;

public final class PopupBannerViewHolder extends Holder<ImageTitleBean> {
    @Nullable
    public ImageView imageView;

    public PopupBannerViewHolder(@Nullable View view) {
        super(view);
    }

    @Override
    public void initView(@Nullable View view) {
        // A null view leaves imageView null, and updateUI then loads nothing.
        this.imageView = view != null ? (ImageView) view.findViewById(R.id.banner_image) : null;
    }

    @Override
    public void updateUI(@Nullable ImageTitleBean bean) {
        String imageUrl;
        // 将 http 地址替换为 https
        if (bean != null && (imageUrl = bean.getImageUrl()) != null && StringsKt.startsWith(imageUrl, "http:", false) && bean != null) {
            String imageUrl2 = bean.getImageUrl();
            bean.setImageUrl(imageUrl2 != null ? StringsKt.replace(imageUrl2, "http:", "https:", false) : null);
        }
        ImageView imageView = this.imageView;
        if (imageView != null) {
            // The request is tied to the application instance, not to this view's screen.
            Glide.with(BaseApplication.getInstance()).load(bean != null ? bean.getImageUrl() : null).into(imageView);
        }
    }
}
