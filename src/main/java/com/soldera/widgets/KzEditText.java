/*
 * Each constructor calls setupCallbacks, which installs SelectionActionCallback for both the
 * selection menu and the cursor-handle insertion menu. That callback rebuilds the menu from
 * edit_action_menu, handles cut, copy, paste and select-all through the static helpers, and hands
 * every other event to selectionCallback. The clipboard methods order the selection bounds,
 * rebuild the whole text, call setText and then place the cursor. setLayoutParams adds a 2dp top
 * margin.
 */
package com.soldera.widgets;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.soldera.ime.R;
import com.soldera.ime.latin.utils.FontUtils;

import unnamed.DensityUtils;

/**
 * Edit text using the keyboard typeface and its own cut, copy, paste and select-all menu. An extra
 * callback set with setSelectionCallback receives whatever the built-in handling
 * leaves.
 */
public class KzEditText extends AppCompatEditText {
    /**
     * When null, the mode is always allowed and the built-in items are the only ones that act.
     */
    public ActionMode.Callback selectionCallback;
    
    
    
    public KzEditText(@NonNull Context context) {
        super(context);
        setupCallbacks();
    }
    
    public KzEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupCallbacks();
    }
    
    public KzEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupCallbacks();
    }
    
    public class SelectionActionCallback extends ActionMode.Callback2 {
        
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            if (selectionCallback != null) {
                // When an outer callback is set, its answer decides whether the mode starts, and
                // false cancels it.
                return selectionCallback.onCreateActionMode(mode, menu);
            }
            return true;
        }
        
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            MenuInflater inflater = mode.getMenuInflater();
            
            // The system items are cleared on every prepare, so only edit_action_menu items show,
            // plus whatever the outer callback adds afterwards.
            menu.clear();
            
            inflater.inflate(R.menu.edit_action_menu, menu);
            if (selectionCallback != null) {
                return selectionCallback.onPrepareActionMode(mode, menu);
            }
            
            return true;
        }
        
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            
            switch (item.getItemId()) {
                case R.id.it_cut:
                    cutFrom(KzEditText.this);
                    mode.finish();
                    return true;
                case R.id.it_copy:
                    copyFrom(KzEditText.this);
                    mode.finish();
                    return true;
                case R.id.it_paste:
                    pasteInto(KzEditText.this);
                    mode.finish();
                    return true;
                case R.id.it_all: {
                    // Select-all keeps the menu open so a cut or copy can follow.
                    selectAll();
                    return true;
                }
                default:
                    if (selectionCallback != null) {
                        return selectionCallback.onActionItemClicked(mode, item);
                    }
                    
                    // An unhandled item returns false when there is no outer callback.
                    return false;
            }
            
        }
        
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            if (selectionCallback != null) {
                selectionCallback.onDestroyActionMode(mode);
            }
        }
    }
    
    
    /**
     * The static helpers only forward to the instance methods of the given view.
     */
    public static ActionMode.Callback getSelectionCallback(KzEditText et) {
        return et.selectionCallback;
    }
    
    public static void copyFrom(KzEditText et) {
        et.copySelection();
    }
    
    public static void cutFrom(KzEditText et) {
        et.cutSelection();
    }
    
    public static void pasteInto(KzEditText et) {
        et.pasteFromClipboard();
    }
    
    public final void copySelection() {
        ClipboardManager clipboard =
                (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        
        // A selection made backwards starts after its end.
        int min = Math.min(getSelectionStart(), getSelectionEnd());
        int max = Math.max(getSelectionStart(), getSelectionEnd());
        
        // When nothing is selected, min equals max and an empty string is copied.
        String addData = getText().toString().substring(min, max);
        
        ClipData clip = ClipData.newPlainText(null, addData);
        clipboard.setPrimaryClip(clip);
    }
    
    public final void cutSelection() {
        ClipboardManager clipboard =
                (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        
        // A selection made backwards starts after its end.
        int min = Math.min(getSelectionStart(), getSelectionEnd());
        int max = Math.max(getSelectionStart(), getSelectionEnd());
        
        String cutData = getText().toString();
        // For "hello world" with 6..11 selected, the clip gets "world" and the text becomes "hello
        // ".
        String addData = cutData.substring(min, max);
        
        StringBuilder sb = new StringBuilder();
        
        sb.append(cutData.substring(0, min));
        sb.append(cutData.substring(max, cutData.length()));
        
        ClipData clip = ClipData.newPlainText(null, addData);
        clipboard.setPrimaryClip(clip);
        setText(sb);
        // The cursor goes back to where the cut text began, or to the end of the new text if min
        // lies past the old text.
        if (cutData.length() < min) {
            setSelection(sb.length());
        } else {
            setSelection(min);
        }
        
    }
    
    public final void pasteFromClipboard() {
        
        try {
            //得到剪贴板管理器
            ClipboardManager cmb = (ClipboardManager) this.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // If the clipboard holds no text, getText returns null and the catch below ends the
            // paste with the text unchanged.
            String addData = cmb.getText().toString();
            
            int min = Math.min(getSelectionStart(), getSelectionEnd());
            int max = Math.max(getSelectionStart(), getSelectionEnd());
            
            
            String previousData = getText().toString();
            
            
            StringBuilder sb = new StringBuilder();
            // With a bare cursor, "abc" with the cursor at 1 and "X" pasted gives "aXbc". With a
            // selection, "hello world" with 0..5 selected and "hi" pasted gives "hi world".
            if (min == max) {
                sb.append(previousData);
                // insert at the cursor; append when there is no cursor
                if (min >= 0) {
                    sb.insert(min, addData);
                } else {
                    sb.append(addData);
                }
                
            } else {
                sb.append(previousData.substring(0, min));
                sb.append(previousData.substring(max, previousData.length()));
                sb.insert(min, addData);
            }
            setText(sb);
            
            // The cursor lands just after the pasted text: 2 in the "aXbc" case and 2 in the "hi
            // world" case.
            setSelection(min + addData.length());
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * this wrapper is mainly to set up the selection action callback
     */
    public final void setupCallbacks() {
        // The keyboard typeface is skipped in the layout editor.
        if (!isInEditMode()) {
            setTypeface(FontUtils.getKeyBoardTypeFace());
        }
        // Separate instances are used for the two modes, but both read the same selectionCallback
        // field.
        setCustomSelectionActionModeCallback(new SelectionActionCallback());
        setCustomInsertionActionModeCallback(new SelectionActionCallback());
    }
    
    public void setSelectionCallback(ActionMode.Callback actionModeCallback) {
        this.selectionCallback = actionModeCallback;
    }
    
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        ViewGroup.MarginLayoutParams marginParams;
        if (params instanceof ViewGroup.MarginLayoutParams) {
            marginParams = (ViewGroup.MarginLayoutParams) params;
        } else {
            // Params without margins are copied into margin params, which keep only the width and
            // height.
            marginParams = new ViewGroup.MarginLayoutParams(params);
        }
        // The 2dp is added once: the view's own params, fetched and set again, already carry it.
        // Other params are copied first and get it once.
        if (marginParams != getLayoutParams()) {
            marginParams.topMargin += DensityUtils.dp2px(2.0F);
        }
        super.setLayoutParams(marginParams);
    }
    
    
}
