/*
 * Precomputes a lookup from each LoadMoreStatus ordinal to a case number from 1 to 4, so a switch
 * can branch on a status through this array.
 */
package app.loadmore;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

public final class LoadMoreStatusMap {
    // Switch case index for each load-more status, looked up by ordinal.
    public static final int[] $SwitchMap$com$chad$library$adapter$base$loadmore$LoadMoreStatus = new int[LoadMoreStatus.values().length];

    static {
        // Any status not listed below keeps the array's default value of 0.
        $SwitchMap$com$chad$library$adapter$base$loadmore$LoadMoreStatus[LoadMoreStatus.Complete.ordinal()] = 1;
        $SwitchMap$com$chad$library$adapter$base$loadmore$LoadMoreStatus[LoadMoreStatus.Loading.ordinal()] = 2;
        $SwitchMap$com$chad$library$adapter$base$loadmore$LoadMoreStatus[LoadMoreStatus.Fail.ordinal()] = 3;
        $SwitchMap$com$chad$library$adapter$base$loadmore$LoadMoreStatus[LoadMoreStatus.End.ordinal()] = 4;
    }
}
