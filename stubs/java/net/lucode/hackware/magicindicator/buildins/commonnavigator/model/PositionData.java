// Part of the stand-in for MagicIndicator (see net.lucode.hackware.magicindicator.MagicIndicator): where a
// tab is, and where its content (its text) is, in the navigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentRight;
}
