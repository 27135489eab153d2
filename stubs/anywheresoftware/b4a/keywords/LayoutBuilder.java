// Stand-in for B4A's LayoutBuilder as far as designer scripts call it: scaling every view of a
// layout by the rate that the script sets.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

public class LayoutBuilder {
	private static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Multiplies each view's place, size and text size by 1 + rate × ((width + height in dip) ÷ 800 − 1). */
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> props) {
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		double scale = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / dm.density / (320.0 + 480.0) - 1);
		for (ViewWrapperAndAnchor vwa : props.values()) {
			View v = vwa.vw.getObject();
			BALayout.LayoutParams lp = (BALayout.LayoutParams) v.getLayoutParams();
			lp.left = (int) (lp.left * scale);
			lp.top = (int) (lp.top * scale);
			lp.width = (int) (lp.width * scale);
			lp.height = (int) (lp.height * scale);
			v.setLayoutParams(lp);
			if (v instanceof TextView)
				((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (((TextView) v).getTextSize() * scale));
		}
	}
}
