package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeInteractionView extends AdViewBase {
    private final TextView bottomButton;

    public NativeInteractionView(Context context, ViewGroup containerView) {
        super(context, containerView);
        bottomButton = rootView.findViewById(R.id.bottom_btn);
        View lightIcon = rootView.findViewById(R.id.fo_light);
        RotateAnimation rotateAnimation = new RotateAnimation(
                0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotateAnimation.setDuration(6000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        lightIcon.startAnimation(rotateAnimation);
        ScaleAnimation scaleAnim = new ScaleAnimation(
                0.9f, 1.05f, // X轴缩放比例（90%到105%）
                0.9f, 1.05f, // Y轴缩放比例（90%到105%）
                Animation.RELATIVE_TO_SELF, 0.5f, // X轴中心点（相对自身50%）
                Animation.RELATIVE_TO_SELF, 0.5f  // Y轴中心点（相对自身50%）
        );
        scaleAnim.setRepeatMode(Animation.REVERSE); // 反向重复（大→小→大）
        scaleAnim.setRepeatCount(Animation.INFINITE);// 无限次数
        scaleAnim.setInterpolator(new AccelerateDecelerateInterpolator()); // 先加速后减速
        scaleAnim.setDuration(200); // 每次动画持续时间200毫秒

        bottomButton.setAnimation(scaleAnim); // 应用缩放动画到按钮
        scaleAnim.start(); // 启动动画
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long time = System.currentTimeMillis();
        ViewGroup linearLayout = rootView.findViewById(R.id.advanced_view_container);
        final long timeEnd = System.currentTimeMillis() - time;
        if (timeEnd > 1744621948575L) {
            System.out.println(timeEnd + "");
        }
        return linearLayout;
    }

    @Override
    public int getLayoutId() {
        final long time = System.currentTimeMillis();
        final int layoutId = R.layout.yg_sdk_interction_style_9;
        final long timeEnd = System.currentTimeMillis() - time;
        if (timeEnd > 1744621948575L) {
            System.out.println(timeEnd + "");
        }
        return layoutId;
    }

    @Override
    public View getCloseButton() {
        final long time = System.currentTimeMillis();
        View imageView = rootView.findViewById(R.id.close_btn);
        final long timeEnd = System.currentTimeMillis() - time;
        if (timeEnd > 1744621948574L) {
            System.out.println(timeEnd + "");
        }
        return imageView;
    }

    @Override
    public ImageView getAdTagView() {
        final long time = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.ad_tag);
        final long timeEnd = System.currentTimeMillis() - time;
        if (timeEnd > 1744621948574L) {
            System.out.println(timeEnd + "");
        }
        return imageView;
    }

    @Override
    public ImageView getIconView() {
        final long time = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.icon);
        final long timeEnd = System.currentTimeMillis() - time;
        if (timeEnd > 1744621948574L) {
            System.out.println(timeEnd + "");
        }
        return imageView;
    }

    @Override
    public TextView getTitleView() {
        final long time = System.currentTimeMillis();
        final long timeEnd = System.currentTimeMillis() - time;
        if (timeEnd > 1744621948574L) {
            System.out.println(timeEnd + "");
        }
        return null;
    }

    @Override
    public TextView getCountdownView() {
        final long time = System.currentTimeMillis();
        final TextView textView = rootView.findViewById(R.id.native_interction_countdown_text);
        final long timeEnd = System.currentTimeMillis() - time;
        if (timeEnd > 1744621948574L) {
            System.out.println(timeEnd + "");
        }
        return textView;
    }

    @Override
    public ImageView getLogoView() {
        final long time = System.currentTimeMillis();
        final long timeEnd = System.currentTimeMillis() - time;
        if (timeEnd > 1744621948575L) {
            System.out.println(timeEnd + "");
        }
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        final long time = System.currentTimeMillis();
        TextView textView = bottomButton;
        final long timeEnd = System.currentTimeMillis() - time;
        if (timeEnd > 1744621948575L) {
            System.out.println(timeEnd + "");
        }
        return textView;
    }

    @Override
    public void setNativeDate(NativeAdData<?> ads) {
        final long time = System.currentTimeMillis();
        super.setNativeDate(ads);
        String buttonText = ads.getButtonText();
        if (bottomButton != null && buttonText != null && buttonText.length() > 2){
            buttonText = ads.getButtonText()
                    .replaceAll(StringDecoder.decode(""), StringDecoder.decode(""));
            if (buttonText.lastIndexOf("\n") == buttonText.length() - 1) {
                buttonText = buttonText.substring(0, buttonText.length() - 1);
            }
            bottomButton.setText(buttonText);
        }
        final long timeEnd = System.currentTimeMillis() - time;
        if (timeEnd > 1744621948575L) {
            System.out.println(timeEnd + "");
        }
    }

    @Override
    public void setCountdown() {
        final long time = System.currentTimeMillis();
        applyCountdown(new CountdownTextUpdater(getCountdownView()));
        final long timeEnd = System.currentTimeMillis() - time;
        if (timeEnd > 1744621948575L) {
            System.out.println(timeEnd + "");
        }
    }

    @Override
    public TextView getSubTitleView() {
        final long time = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.sub_title);
        final long timeEnd = System.currentTimeMillis() - time;
        if (timeEnd > 1744621948574L) {
            System.out.println(timeEnd + "");
        }
        return textView;
    }

    @Override
    public TextView getButtonView() {
        final long time = System.currentTimeMillis();
        TextView textView = bottomButton;
        final long timeEnd = System.currentTimeMillis() - time;
        if (timeEnd > 1744621948574L) {
            System.out.println(timeEnd + "");
        }
        return textView;
    }

    @Override
    public int getInteractionType() {
        final long time = System.currentTimeMillis();
        final long timeEnd = System.currentTimeMillis() - time;
        if (timeEnd > 1744621948575L) {
            System.out.println(timeEnd + "");
        }
        return 1;
    }

    public static class CountdownTextUpdater extends CountdownBase {

        public CountdownTextUpdater(TextView textView) {
            super(textView);
        }


        /**
         * 根据剩余时间格式化字符串并设置到关联的文本视图中。
         *
         * @param timeLeft 剩余的倒计时
         */
        @Override
        public void updateCountdown(int timeLeft) {
            final long time = System.currentTimeMillis();
            TextView textView = getTextView();
            if (textView != null) {
                if (timeLeft > 0) {
                    textView.setText(String.format(StringDecoder.decode(""), timeLeft));
                } else {
                    textView.setText(StringDecoder.decode(""));
                }
            }
            final long timeEnd = System.currentTimeMillis() - time;
            if (timeEnd > 1744621948574L) {
                System.out.println(timeEnd + "");
            }
        }
    }
}
