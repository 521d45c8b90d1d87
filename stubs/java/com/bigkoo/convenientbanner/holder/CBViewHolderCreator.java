// Part of the stand-in for ConvenientBanner (see com.bigkoo.convenientbanner.ConvenientBanner): makes the
// holder of a banner page from the page layout it names.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
