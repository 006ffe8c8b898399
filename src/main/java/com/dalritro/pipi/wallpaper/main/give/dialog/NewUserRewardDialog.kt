package com.dalritro.pipi.wallpaper.main.give.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.main.give.NewUserGiftManage
import java.util.Random
import unnamed.EventTracker
import unnamed.StringDecoder

/**
 * 新用户奖励弹窗
 *
 * - 按 [rewardType] 展示不同的奖励内容
 * - [rewardCount] 在免费双倍设置模式下随机生成并展示
 */
class NewUserRewardDialog(var mContext: Activity, var rewardType: RewardType)
    : BaseFullScreenPopupView(mContext) {

    private var rewardCount = 1

    override fun getImplLayoutId(): Int = R.layout.dialog_new_user_reward

    override fun onCreate() {
        trackClick("", StringDecoder.decode(""))

        when (rewardType) {
            RewardType.weekVip -> setupWeekVipContent()
            RewardType.freeSetup -> setupNoContent()
            RewardType.firstReward -> setupNoContent()
            RewardType.freeDoubleSetup -> setupFreeDoubleContent()
            else -> Unit
        }

        bindClickListeners()
    }

    private fun setupNoContent() = Unit

    /** 周 VIP 奖励（固定文案与图片） */
    private fun setupWeekVipContent() {
        (findCachedView(R.id.rewardTitle) as TextView).setText(StringDecoder.decode(""))
        (findCachedView(R.id.rewardDetail) as TextView).text = StringDecoder.decode("")
        (findCachedView(R.id.rewardImage) as ImageView).setBackgroundResource(R.mipmap.new_user_reward_week_vip)
    }

    /** 免费设置多次（次数 2-3 随机） */
    private fun setupFreeDoubleContent() {
        rewardCount = pickRandomCount()
        (findCachedView(R.id.rewardTitle) as TextView).setText(rewardCount.toString() + StringDecoder.decode(""))
        (findCachedView(R.id.rewardDetail) as TextView).text = StringDecoder.decode("") + rewardCount
    }

    /** 生成免费次数 2-3 的随机值 */
    private fun pickRandomCount(): Int = Random().nextInt(2) + 2

    /** 绑定关闭与领取按钮点击 */
    private fun bindClickListeners() {
        (findCachedView(R.id.close) as ImageView).setOnClickListener { onCloseClicked(it) }
        (findCachedView(R.id.confirm) as ConstraintLayout).setOnClickListener { onConfirmClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        confirmReward()
    }

    private fun onConfirmClicked(view: View) {
        trackClick(StringDecoder.decode(""))
        confirmReward()
    }

    private fun confirmReward() {
        trackClick(StringDecoder.decode(""))
        if (rewardType == RewardType.weekVip) {
            // 周 VIP 奖励：交给 NewUserGiftManage 处理并上报
            NewUserGiftManage.dismissFloatView()
            EventTracker.trackEvent(
                eventId = StringDecoder.decode(""),
                params = EventTracker.buildEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    eventType = "",
                    eventValue = StringDecoder.decode(""),
                )
            )
        } else {
            // 免费设置奖励：累加免费设置次数
            WallPaperModuleHelper.addSetCount(rewardCount)
        }
        dismiss()
    }

    /** 上报新用户奖励弹窗交互事件 */
    private fun trackClick(event: String, value: String = StringDecoder.decode("")) {
        EventTracker.trackEvent(
            eventId = StringDecoder.decode(""),
            params = EventTracker.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                eventType = event,
                eventValue = value,
                key5 = rewardType.detail.toString(),
            )
        )
    }

    /** 缓存的 View 实例，避免重复 findViewById 扫描 */
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    fun findCachedView(resId: Int): View? {
        return viewCache.getOrPut(resId) { findViewById(resId) ?: return null }
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}
