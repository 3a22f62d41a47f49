/*
 * Header bar that inflates a data-bound layout and drives it through a UI object of observable
 * flags. The constructor reads the customToolBar attributes into those flags and stores the title.
 * onFinishInflate then shows the title, sizes the divider and wires four clicks, each of which is
 * forwarded to the one ToolbarListener. In the layout editor, binding and state stay null, the
 * constructor skips the attributes and onFinishInflate returns early.
 */
package com.soldera.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.soldera.ime.R;
import com.soldera.ime.databinding.IncludeHeaderNormalBinding;

import unnamed.LanguageUtil;
import unnamed.ScreenUtils;

public class CustomToolbar extends FrameLayout {
	/**
	 * Binding for include_header_normal. It is null in the layout editor.
	 */
	public IncludeHeaderNormalBinding binding;
	public UI state;
	/**
	 * Set in the constructor and shown only once in onFinishInflate. Later changes go through
	 * setTitle, which does not update this field.
	 */
	public String title;
	public ToolbarListener listener;
	
	public CustomToolbar(@NonNull Context context) {
		this(context, null);
	}
	
	public CustomToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	/**
	 * The language flag changes only when a listener is set, so without one a language tap does
	 * nothing.
	 */
	private void onZhClick(View view) {
		if (listener != null) {
			listener.onLanguageSelected(LanguageUtil.Language.ZH);
			state.setChinese(true);
		}
	}
	
	
	private void onKkClick(View view) {
		if (listener != null) {
			listener.onLanguageSelected(LanguageUtil.Language.KK);
			state.setChinese(false);
		}
	}
	
	private void onSearchClick(View view) {
		if (listener != null) {
			listener.onSearchPressed();
		}
	}
	
	private void onBackClick(View view) {
		if (listener != null) {
			listener.onBackPressed();
		}
	}
	
	/**
	 * Hides the divider directly, whatever bottomVisible holds.
	 */
	public void hideBottomBar() {
		binding.divider.setVisibility(GONE);
	}
	
	public Toolbar getToolbar() {
		return binding.toolbar;
	}
	
	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		if (isInEditMode()) {
			return;
		}
		binding.titleText.setText(title);
		// The divider is made exactly as tall as the status bar.
		binding.divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				ScreenUtils.getStatusBarHeight()));
		// rightText selects ZH and leftText selects KK, rightIcon starts a search and leftIcon
		// goes back.
		binding.rightText.setOnClickListener(v -> onZhClick(v));
		binding.leftText.setOnClickListener(v -> onKkClick(v));
		binding.rightIcon.setOnClickListener(v -> onSearchClick(v));
		binding.leftIcon.setOnClickListener(v -> onBackClick(v));
	}
	
	/**
	 * Despite its name, this sets the one listener for all four clicks and replaces any earlier
	 * one.
	 */
	public void setBackListener(ToolbarListener listener) {this.listener = listener;}
	
	public interface ToolbarListener {
		/**
		 * Every method has an empty default, so a listener implements only the events it needs.
		 */
		default void onBackPressed() {}
		
		default void onLanguageSelected(LanguageUtil.Language language) { }
		
		default void onSearchPressed() {}
	}
	
	public CustomToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		if (isInEditMode()) {
			LayoutInflater.from(context).inflate(R.layout.include_header_normal, null, false);
			return;
		}
		binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_header_normal, this, true);
		state = new UI();
		binding.setUi(state);
		
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.customToolBar);
		// Every flag defaults to false: a part stays hidden, and the title dark, unless its attribute sets it.
		state.setSearchVisible(ta.getBoolean(R.styleable.customToolBar_ctSearchVisible, false));
		state.setBottomVisible(ta.getBoolean(R.styleable.customToolBar_ctBottomVisible, false));
		state.setTitleWhite(ta.getBoolean(R.styleable.customToolBar_ctTitleWhite, false));
		state.setBackVisible(ta.getBoolean(R.styleable.customToolBar_ctBackVisible, false));
		// The title must be a string resource. Without the attribute it falls back to skin_style.
		title = getResources().getString(ta.getResourceId(R.styleable.customToolBar_ctTitle, R.string.skin_style));
		ta.recycle();
		
	}
	
	public void setTitle(String title) {
		binding.titleText.setText(title);
	}
	
	/**
	 * Observable flags bound into the layout through setUi. Every flag starts false except
	 * chinese, which follows the app's current language.
	 */
	public class UI extends BaseObservable {
		
		public ObservableBoolean searchVisible = new ObservableBoolean();
		public ObservableBoolean bottomVisible = new ObservableBoolean();
		public ObservableBoolean titleWhite = new ObservableBoolean();
		public ObservableBoolean chinese = new ObservableBoolean();
		public ObservableBoolean backVisible = new ObservableBoolean();
		
		public UI() {
			setChinese(LanguageUtil.getLanguage() == LanguageUtil.Language.ZH);
		}
		
		public void setBackVisible(boolean backVisible) {
			this.backVisible.set(backVisible);
		}
		
		public void setChinese(boolean chinese) {
			this.chinese.set(chinese);
		}
		
		public void setBottomVisible(boolean bottomVisible) {
			this.bottomVisible.set(bottomVisible);
		}
		
		public void setSearchVisible(boolean searchVisible) {
			this.searchVisible.set(searchVisible);
		}
		
		public void setTitleWhite(boolean titleWhite) {
			this.titleWhite.set(titleWhite);
		}
	}
}
