// Part of the stand-in for ConvenientBanner (see com.bigkoo.convenientbanner.ConvenientBanner).
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
