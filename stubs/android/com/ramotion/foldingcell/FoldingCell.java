/*
 * Stand-in for the FoldingCell layout, which no registry here serves: it holds an unfolded child
 * (the first) and a folded one (the second), shows the folded one at first, and toggle() flips
 * between them, without animation.
 */
package com.ramotion.foldingcell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class FoldingCell extends FrameLayout {
    private boolean unfolded;

    public FoldingCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        show();
    }

    public void toggle(boolean skipAnimation) {
        unfolded = !unfolded;
        show();
    }

    private void show() {
        getChildAt(0).setVisibility(unfolded ? View.VISIBLE : View.GONE);
        getChildAt(1).setVisibility(unfolded ? View.GONE : View.VISIBLE);
    }
}
