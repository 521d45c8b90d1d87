/*
 * Implements ZXing's ResultPointCallback and keeps the given viewfinder view in a field, but the
 * point callback has an empty body, so reported candidate points are not forwarded anywhere.
 */
package app.scan.viewfinder;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.torrelia.care.zxing.view.ViewfinderView;

/**
 * 回调
 */
public final class ViewfinderResultCallback implements ResultPointCallback {
	public final ViewfinderView viewfinderView;

	public ViewfinderResultCallback(ViewfinderView viewfinderView) {
		this.viewfinderView = viewfinderView;
	}

	@Override
	public void foundPossibleResultPoint(ResultPoint point) {
	}

}
