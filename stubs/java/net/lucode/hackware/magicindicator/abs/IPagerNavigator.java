// Part of the stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which Maven Central does not
// serve: what a MagicIndicator hands the pager's events to (see MagicIndicator).
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
