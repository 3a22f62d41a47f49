/*
 * An image button that shows one of two icon-and-background pairs, chosen each time setSelected
 * runs. The pairs come from the ToolStripButton styleable attributes in the two constructors that
 * take attributes, or from the setters. The setters only store values, so a setSelected call is
 * needed afterwards for a change to appear.
 */
package com.soldera.ime.latin.suggestions;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import com.soldera.ime.R;

public class ToolStripButton extends AppCompatImageButton {

    public Drawable selectedIcon;
    public Drawable unselectedIcon;
    public Drawable selectedBackground;
    public Drawable unselectedBackground;

    public int selectedColor;
    public int unselectedColor;


    /**
     * Reads no attributes, so every drawable stays null until the setters and a setSelected call
     * supply them.
     */
    public ToolStripButton(Context context) {
        super(context);
    }

    public ToolStripButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle(attrs);
    }

    public ToolStripButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyle(attrs);
    }

    /**
     * Missing attributes give a null drawable or color 0.
     */
    public final void applyStyle(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ToolStripButton);
        selectedIcon = array.getDrawable(R.styleable.ToolStripButton_selectedIcon);
        unselectedIcon = array.getDrawable(R.styleable.ToolStripButton_unselectedIcon);
        selectedBackground = array.getDrawable(R.styleable.ToolStripButton_selectedBackground);
        unselectedBackground = array.getDrawable(R.styleable.ToolStripButton_unselectedBackground);
        selectedColor = array.getColor(R.styleable.ToolStripButton_selectedColor, 0);
        unselectedColor = array.getColor(R.styleable.ToolStripButton_unselectedColor, 0);
        // Recycling returns the TypedArray for reuse. It must come after every read, and the array
        // must not be used afterwards.
        array.recycle();
        // Applies the unselected pair that was just loaded.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // A null drawable, for example one whose attribute was missing, clears the icon or the
        // background.
        setImageDrawable(selected ? selectedIcon : unselectedIcon);
        setBackground(selected ? selectedBackground : unselectedBackground);
    }

    /**
     * Stores the drawable only; the button does not change until setSelected is called.
     */
    public void setSelectedBackground(Drawable selectedBackground) {
        this.selectedBackground = selectedBackground;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setSelectedIcon(Drawable selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public void setUnselectedBackground(Drawable unselectedBackground) {
        this.unselectedBackground = unselectedBackground;
    }

    public void setUnselectedColor(int unselectedColor) {
        this.unselectedColor = unselectedColor;
    }

    public void setUnselectedIcon(Drawable unselectedIcon) {
        this.unselectedIcon = unselectedIcon;
    }
}
