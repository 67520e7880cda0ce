/*
 * Text field that rewrites a typed number to max or min when it leaves that range. setRegion
 * stores the bounds and the mode, and setTextWatcher attaches the listener that checks them on
 * every change. The constructors attach nothing, so without setTextWatcher no clamping happens.
 */
package com.alretra.saleafterrepairabroad.drone.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.briverel.hubsanlib.commonutils.LogX;

public class RegionNumberEditText extends AppCompatEditText {

    private Context context;
    /**
     * Matched by equality against TYPE_NUMBER_FLAG_DECIMAL or TYPE_CLASS_NUMBER; any other value,
     * including both combined, disables clamping.
     */
    private int inputType;
    private int max;
    private int min;

    public RegionNumberEditText(Context context) {
        super(context);
        this.context = context;
    }

    public RegionNumberEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
    }

    public RegionNumberEditText(Context context, AttributeSet attributeSet, int defStyleAttr){
        super(context,attributeSet,defStyleAttr);
        this.context = context;
    }

    /**
     * Only stores the values, which are read on each later change; mind the max, min argument
     * order. It does not set the view's own input type.
     */
    public void setRegion(int inputType ,int max,int min){
        this.inputType = inputType;
        this.max = max;
        this.min = min;
    }

    public void setTextWatcher(){
        // Each call adds another watcher.
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(start >= 0) {
                    // -1 for either bound means no clamping
                    if(min == -1 || max == -1){
                        return;
                    }
                    if (inputType == InputType.TYPE_NUMBER_FLAG_DECIMAL) {
                        // Empty text and a trailing dot are skipped, so partial input such as "2."
                        // is not rewritten before the decimals are typed.
                        if (s.length() == 0 || s.toString().trim().endsWith(".")) {
                            return;
                        }
                        try {
                            float number = Float.parseFloat(s.toString().trim());

                            // Example with min 0 and max 100: typing "150" sets "100" and moves
                            // the cursor to the end. setText fires this method again, and "100" is
                            // in range, so it stops there.
                            if (number > max) {
                                // Bounds are ints, so a clamped decimal shows as "100", not
                                // "100.0".
                                CharSequence currentNumber = String.valueOf(max);
                                RegionNumberEditText.this.setText(currentNumber);
                                RegionNumberEditText.this.setSelection(currentNumber.length());

                            } else if (number < min) {
                                CharSequence currentNumber = String.valueOf(min);
                                RegionNumberEditText.this.setText(currentNumber);
                                RegionNumberEditText.this.setSelection(currentNumber.length());
                            }
                        } catch (NumberFormatException e) {
                            // Text that does not parse, such as a lone "-", is logged and left as
                            // typed.
                            LogX.e("ontextchanged ==" + e.toString());
                        }

                    } else if (inputType == InputType.TYPE_CLASS_NUMBER) {

                        if (s.length() == 0) {
                            return;
                        }

                        try {
                            // Digits beyond int range throw here and are left unclamped.
                            int number = Integer.parseInt(s.toString().trim());
                            if (number > max) {
                                CharSequence currentNumber = String.valueOf(max);
                                RegionNumberEditText.this.setText(currentNumber);
                                RegionNumberEditText.this.setSelection(currentNumber.length());

                            } else if (number < min) {
                                CharSequence currentNumber = String.valueOf(min);
                                RegionNumberEditText.this.setText(currentNumber);
                                RegionNumberEditText.this.setSelection(currentNumber.length());
                            }
                        } catch (NumberFormatException e) {
                            LogX.e("ontextchanged ==" + e.toString());
                        }

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

}
