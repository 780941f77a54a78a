// Stand-in for com.goodiebag:pinview (Pinview), which no reachable registry serves: a row of
// one-digit boxes whose digits make up the entered PIN. Only what the app calls: getValue().
package com.goodiebag.pinview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

public class Pinview extends LinearLayout {
    /**
     * There are always four boxes and XML attributes are not read, unlike Pinview, whose pinLength
     * attribute sets the box count.
     */
    private static final int PIN_LENGTH = 4;

    public Pinview(Context context) {
        this(context, null);
    }

    public Pinview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < PIN_LENGTH; i++) {
            final EditText box = new EditText(context);
            box.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            box.setFilters(new InputFilter[] {new InputFilter.LengthFilter(1)});
            box.setGravity(Gravity.CENTER);
            box.setEms(1);
            final int next = i + 1;
            box.addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
                @Override public void afterTextChanged(Editable s) {
                    // A digit moves entry on to the next box.
                    if (s.length() == 1 && next < getChildCount()) {
                        getChildAt(next).requestFocus();
                    }
                }
            });
            addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /** The digits entered so far, in box order. */
    public String getValue() {
        final StringBuilder value = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) {
            value.append(((EditText) getChildAt(i)).getText());
        }
        return value.toString();
    }
}
