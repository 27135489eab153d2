// Stand-in for B4A's CompoundButtonWrapper with its check box and radio button.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

public abstract class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
	public boolean getChecked() {
		return getObject().isChecked();
	}

	public void setChecked(boolean checked) {
		getObject().setChecked(checked);
	}

	public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
		protected CheckBox createView(Context context) {
			return new CheckBox(context);
		}
	}

	/** A radio button checked unchecks the radio buttons beside it in the same panel. */
	public static class RadioButtonWrapper extends CompoundButtonWrapper<RadioButton> {
		protected RadioButton createView(Context context) {
			RadioButton rb = new RadioButton(context);
			rb.setOnCheckedChangeListener((button, checked) -> {
				if (checked && button.getParent() instanceof ViewGroup) {
					ViewGroup parent = (ViewGroup) button.getParent();
					for (int i = 0; i < parent.getChildCount(); i++) {
						if (parent.getChildAt(i) != button && parent.getChildAt(i) instanceof RadioButton)
							((RadioButton) parent.getChildAt(i)).setChecked(false);
					}
				}
			});
			return rb;
		}
	}
}
