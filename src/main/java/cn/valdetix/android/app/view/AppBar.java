/*
 * Custom Toolbar that inflates a bar layout with left and right icons and texts, a second right
 * icon, a centered title and a two-button radio group, then sets them up from XML attributes. The
 * three-argument constructor inflates and binds the children, wires their clicks to this object,
 * and only then reads attributes, so every field is set before it is used. onClick maps the
 * clicked child's id to one of five AppBarClickListener callbacks on the listener given to
 * setListener. Other public methods change title, right text, colors and visibility after
 * construction.
 */
package cn.valdetix.android.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.valdetix.android.app.R;

public class AppBar extends Toolbar implements View.OnClickListener {
    @Bind(R.id.app_left_img)
    ImageView appLeftImg;
    @Bind(R.id.app_left_text)
    TextView appLeftText;
    @Bind(R.id.app_title)
    TextView appTitle;
    @Bind(R.id.app_right_img)
    ImageView appRightImg;
    @Bind(R.id.app_right_text)
    TextView appRightText;
    @Bind(R.id.rl_bar)
    RelativeLayout rl_bar;
    @Bind(R.id.app_right_img_two)
    ImageView app_right_img_two;
    @Bind(R.id.title_group)
    RadioGroup title_group;
    @Bind(R.id.radio_left)
    RadioButton radio_left;
    @Bind(R.id.radio_right)
    RadioButton radio_right;
    /**
     * Null until setListener is called; onClick checks for null, so clicks before then do nothing.
     */
    private AppBarClickListener listener;

    public AppBar(Context context) {
        // Passes null attrs, so the attribute reads find nothing set by XML: both side texts
        // become white at 21sp and no icon, text or radio group is shown.
        this(context, null);
    }

    public AppBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors come through this one, which inflates and binds the child views that
     * every other method uses.
     */
    public AppBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView must run first: initListener and the attribute code below use fields that
        // ButterKnife fills inside initView.
        initView();
        initListener();
        //获取自定义的属性
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AppBar, defStyleAttr, 0);
        Drawable right_img_two = typedArray.getDrawable(R.styleable.AppBar_appbar_right_img_two);
        Drawable right_img = typedArray.getDrawable(R.styleable.AppBar_appbar_right_img);
        Drawable left_img = typedArray.getDrawable(R.styleable.AppBar_appbar_left_img);
        // Falls back to white when the attribute is absent.
        int left_text_color = typedArray.getColor(R.styleable.AppBar_appbar_left_text_color, getResources().getColor(android.R.color.white));
        int right_text_color = typedArray.getColor(R.styleable.AppBar_appbar_right_text_color, getResources().getColor(android.R.color.white));
        appLeftText.setTextColor(left_text_color);
        appRightText.setTextColor(right_text_color);
        // Both side texts get a fixed 21sp whatever the attributes say.
        appLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
        appRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);

        String right_text = (String) typedArray.getText(R.styleable.AppBar_appbar_right_text);
        String left_text = (String) typedArray.getText(R.styleable.AppBar_appbar_left_text);
        String radio_left_text = (String) typedArray.getText(R.styleable.AppBar_appbar_radio_left);
        String radio_right_text = (String) typedArray.getText(R.styleable.AppBar_appbar_radio_right);

        // Each element stays as the layout defines it unless its attribute is set; the show
        // helpers only ever make things visible.
        if (left_img != null) {
            showImage(left_img, appLeftImg);
        }
        if (right_img != null) {
            showImage(right_img, appRightImg);
        }
        if (right_img_two != null) {
            showImage(right_img_two, app_right_img_two);
        }
        if (!TextUtils.isEmpty(right_text)) {
            showText(right_text, appRightText);
        }
        if (!TextUtils.isEmpty(left_text)) {
            showText(left_text, appLeftText);
        }
        // The group appears only when both labels are given; with one label or none it is left
        // untouched. Arguments go right label first, matching showRadioGroup's parameter order.
        if (!TextUtils.isEmpty(radio_left_text) && !TextUtils.isEmpty(radio_right_text)) {
            showRadioGroup(radio_right_text, radio_left_text);
        }
        // Must come after the last attribute read; the TypedArray may not be used once recycled.
        typedArray.recycle();
        //左右边距设为20
        setContentInsetsRelative(20, 20);
    }

    /**
     * 显示两个RadioButton
     *
     * @param radio_right_text
     * @param radio_left_text
     */
    private void showRadioGroup(String radio_right_text, String radio_left_text) {
        title_group.setVisibility(VISIBLE);
        radio_right.setText(radio_right_text);
        radio_left.setText(radio_left_text);
    }

    /**
     * 显示文本
     */
    private void showText(String right_text, TextView title) {
        title.setVisibility(VISIBLE);
        title.setText(right_text);
    }

    /**
     * 显示图标
     */
    private void showImage(Drawable right_img, ImageView right_imageView) {
        right_imageView.setImageDrawable(right_img);
        right_imageView.setVisibility(VISIBLE);
    }

    /**
     * 初始化界面，将模版文件添加到容器视图中
     */
    private void initView() {
        // Inflated with no parent, so the root's XML layout params are dropped; the params built
        // below take their place.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.app_bar, null);
        // Fields are bound from the inflated tree before it is attached, so lookups search that
        // tree alone.
        ButterKnife.bind(this, view);

        // Fills the toolbar in both directions and centers horizontally.
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT,
                Toolbar.LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL);

        addView(view, params);
    }


    /**
     * 设置标题
     */
    public void setTitle(String title) {
        // Overloads Toolbar.setTitle(CharSequence) rather than overriding it: a String argument
        // picks this method and writes the custom title view, while a CharSequence that is not
        // statically a String goes to Toolbar's own title.
        appTitle.setText(title);
    }

    /**
     * 设置标题及颜色
     */
    public void setTitle(String title, int color) {
        appTitle.setText(title);
        appTitle.setTextColor(color);
    }

    /**
     * 隐藏标题
     */
    public void setTitleGone() {
        appTitle.setVisibility(GONE);
    }

    /**
     * 设置 app_bar 右侧标题栏
     */
    public void setAppRightText(String text, int rightColorRes) {
        // rightColorRes is a color resource id, resolved here; setAppTitleColor instead takes a
        // ready color value.
        appRightText.setText(text);
        appRightText.setVisibility(VISIBLE);
        appRightText.setTextColor(getResources().getColor(rightColorRes));
    }

    public void setAppRightText(String text) {
        appRightText.setText(text);
        appRightText.setVisibility(VISIBLE);
        // Always resets the color to black, replacing any color set from attributes.
        appRightText.setTextColor(Color.BLACK);
    }

    public void setRadioText(String left, String right) {
        radio_left.setText(left);
        radio_right.setText(right);
        title_group.setVisibility(VISIBLE);
    }

    private void initListener() {
        // Seven children share this object as their click listener, so onClick's switch covers
        // them all; the title and the radio group itself are not wired.
        appLeftImg.setOnClickListener(this);
        appLeftText.setOnClickListener(this);
        appRightText.setOnClickListener(this);
        appRightImg.setOnClickListener(this);
        app_right_img_two.setOnClickListener(this);
        radio_left.setOnClickListener(this);
        radio_right.setOnClickListener(this);
    }

    public TextView getAppLeftText() {
        return appLeftText;
    }

    public TextView getAppRightText() {
        return appRightText;
    }

    public ImageView getAppLeftImg() {
        return appLeftImg;
    }

    public ImageView getAppRightImg() {
        return appRightImg;
    }

    public RadioGroup getRadioGroup() {
        return title_group;
    }

    public RadioButton getRadioLeftBtn() {
        return radio_left;
    }

    public RadioButton getRadioRightBtn() {
        return radio_right;
    }

    public ImageView getAppRightImgTwo() {
        return app_right_img_two;
    }

    /**
     * 设置 app_bar 背景色
     */
    public void setAppBarBgColor(int colorRes) {
        // Takes a resource id, not a color int, and applies it to the rl_bar container only.
        rl_bar.setBackgroundResource(colorRes);
    }

    /**
     * 设置 app_title 字体颜色
     */
    public void setAppTitleColor(int colorInt) {
        appTitle.setTextColor(colorInt);
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // Left image and left text share one callback, as do right image and right text; the
            // second right image has its own.
            switch (view.getId()) {
                case R.id.app_left_img:
                    listener.onClickLeftComponent(view);
                    break;

                case R.id.app_left_text:
                    listener.onClickLeftComponent(view);
                    break;

                case R.id.radio_left:
                    listener.onClickLeftRadioBtn(view);
                    break;

                case R.id.radio_right:
                    listener.onClickRightRadioBtn(view);
                    break;

                case R.id.app_right_img:
                    listener.onClickRightComponent(view);
                    break;
                case R.id.app_right_img_two:
                    listener.onClickRightComponentTwo(view);
                    break;
                case R.id.app_right_text:
                    listener.onClickRightComponent(view);
                    break;
            }
        }
    }

    public void setListener(AppBarClickListener listener) {
        this.listener = listener;
    }

    /**
     * 隐藏右侧组件
     */
    public void hiddenRightComponent() {
        // Hides without restoring; setAppRightText makes the text visible again, while the images
        // must be shown through their getters.
        appRightText.setVisibility(GONE);
        appRightImg.setVisibility(GONE);
        app_right_img_two.setVisibility(GONE);
    }

    /**
     * 隐藏左侧组件
     */
    public void hiddenLeftComponent() {
        appLeftText.setVisibility(GONE);
        appLeftImg.setVisibility(GONE);
    }
}
