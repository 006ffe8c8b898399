package com.dalritro.pipi.wallpaper.textlock.widget

import android.content.Context
import android.graphics.Canvas
import android.text.TextUtils
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.dalritro.pipi.wallpaper.textlock.R
import com.dalritro.pipi.wallpaper.textlock.base.DefaultLockerCellTextView
import com.dalritro.pipi.wallpaper.textlock.base.DefaultLockerHitCellView
import com.dalritro.pipi.wallpaper.textlock.base.DefaultLockerLinkedLineView
import com.dalritro.pipi.wallpaper.textlock.base.DefaultLockerNormalCellView
import com.dalritro.pipi.wallpaper.textlock.dialog.EditText4LockDialog
import com.dalritro.pipi.wallpaper.textlock.utils.CellFactory
import com.dalritro.pipi.wallpaper.textlock.utils.PatternHelper
import kotlin.math.abs
import kotlin.math.min
import unnamed.CellStyle
import unnamed.DialogBuilder
import unnamed.HitCircle
import unnamed.LinkedLineRenderer
import unnamed.LockViewRenderer
import unnamed.LockerStyleDefaults
import unnamed.NormalCellRenderer

open class TextLockerView @JvmOverloads// ================================= constructor =================================
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ViewGroup(context, attrs, defStyleAttr) {

    // ================================= field =================================
    var enableAutoClean: Boolean = false
    var hitCellView: LockViewRenderer? = null
    var linkedLineView: LinkedLineRenderer? = null
    var normalCellView: NormalCellRenderer? = null
    var cellTextView: LockViewRenderer? = null

    var freezeDuration = 500     // 锁定时间
    var enableHapticFeedback: Boolean   = false   // 是否可以震动
    var enableSkip: Boolean = true // 是否可以跳过点
    var curMode: LockViewMode = LockViewMode.INPUT_TEXT
        private set
    private lateinit var cells: List<HitCircle>
    private var hitCount: Int = 0
    private var lastTouchX: Float = 0.toFloat()
    private var lastTouchY: Float = 0.toFloat()
    private var errorFlag: Boolean = false

    private var textLockStyle: Int = TextLockStyle.NORMAL.code

    private val hitIndexList:MutableList<Int> by lazy {
        mutableListOf<Int>()
    }

    private val resetRunnable: Runnable = Runnable {
        // 解锁
        isEnabled = true
        // 重置状态
        resetState()
    }

    private val patternHelper: PatternHelper = PatternHelper()

    private var lockViewStateChangeListener: ((LockViewState) -> Unit) = {
    }

    init {
        // 初始化属性
        initStyle(context, attrs, defStyleAttr)
        clearHitIndexList()
    }

    private fun initStyle(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.PatternLockerView, defStyleAttr, 0)


        // 解析属性
        val color = a.getColor(R.styleable.PatternLockerView_plv_color, LockerStyleDefaults.defaultColor())
        val hitColor = a.getColor(R.styleable.PatternLockerView_plv_hitColor, LockerStyleDefaults.defaultHitColor())
        val errorColor = a.getColor(R.styleable.PatternLockerView_plv_errorColor, LockerStyleDefaults.defaultErrorColor())
        val outerColor = a.getColor(R.styleable.PatternLockerView_plv_fillColor, LockerStyleDefaults.defaultFillColor())
        val lineWidth = a.getDimension(R.styleable.PatternLockerView_plv_lineWidth, LockerStyleDefaults.defaultLineWidth(resources))
        freezeDuration =  a.getInteger(R.styleable.PatternLockerView_plv_freezeDuration, 1000)
        enableAutoClean = a.getBoolean(R.styleable.PatternLockerView_plv_enableAutoClean, true)
        enableHapticFeedback = a.getBoolean(R.styleable.PatternLockerView_plv_enableHapticFeedback, false)
        enableSkip = a.getBoolean(R.styleable.PatternLockerView_plv_enableSkip, false)
        textLockStyle = a.getInt(R.styleable.PatternLockerView_plv_textLockStyle, TextLockStyle.NORMAL.code)
        a.recycle()

        val style = CellStyle(
                color, outerColor, hitColor, errorColor, lineWidth
        )

        // 初始化默认的渲染器
        normalCellView = DefaultLockerNormalCellView(style)
        hitCellView = DefaultLockerHitCellView(style)
        cellTextView = DefaultLockerCellTextView(style)
        linkedLineView = DefaultLockerLinkedLineView(style)
    }

    // ================================= method =================================

    fun setLockViewStateChangeListener(listener: (LockViewState) -> Unit) {
        lockViewStateChangeListener = listener
    }

    fun setLockMode(mode: LockViewMode) {
        this.curMode = mode
        clearSelection()
        patternHelper.reset()
        invalidate()
    }

    fun resetState() {
        clearSelection()
        errorFlag = false
        invalidate()
    }

    fun refreshCellTexts() {
        try {
            val newList = CellFactory.textList
            for ((index, text) in newList.withIndex()) {
                cells[index].text = text
            }
            invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setErrorState(error: Boolean) {
        this.errorFlag = error
        invalidate()
    }

    // ================================= draw =================================
    public override fun dispatchDraw(canvas: Canvas) {
        // 创建圆
        ensureCells()

        // ---------------------------------
        // Linked lines
        drawLinkedLines(canvas)

        // ---------------------------------
        // Normal cells
        drawNormalAndHitCells(canvas)

        // ---------------------------------
        // Cell texts
        drawCellTexts(canvas)


        super.dispatchDraw(canvas)

    }

    public override fun onDetachedFromWindow() {
        removeCallbacks(resetRunnable)
        super.onDetachedFromWindow()
    }


    // ================================= override methods =================================
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = min(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec))
        val width = if (View.MeasureSpec.getSize(widthMeasureSpec) == size) widthMeasureSpec else heightMeasureSpec
        super.onMeasure(width, width)
    }

    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // 不对子视图进行布局
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        //不能点击跳过touch
        if (!isEnabled) {
            return super.onTouchEvent(event)
        }
        var handled = when (curMode) {
            LockViewMode.INPUT_TEXT -> {
                onInputTouch(event)
            }
            LockViewMode.DRAW_LINE -> {
                onDrawTouch(event)
            }

            LockViewMode.UNLOCK -> {
                onDrawTouch(event)
            }

            LockViewMode.CLOSE -> {
                false
            }
        }

        invalidate()
        return if (handled) true else super.onTouchEvent(event)
    }



    private fun onInputTouch(event: MotionEvent): Boolean {
        var handled = false;

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                handleInputDown(event)
                handled = true
            }
            MotionEvent.ACTION_UP -> {
                handleInputUp(event)
                handled = true
            }

            MotionEvent.ACTION_MOVE -> {
                handleInputMove(event)
                handled = true
            }

        }

        return handled
    }

    private fun handleInputMove(event: MotionEvent) {

    }

    private fun handleInputUp(event: MotionEvent) {
        if (hitIndexList.isNotEmpty()) {
            lockViewStateChangeListener(LockViewState.CLICK_TEXT_CELL)
            DialogBuilder.Builder(context)
                    .setDismissible( true)
                    .setContent(
                            EditText4LockDialog(
                                    context
                            ) {
                                appendInputText(it)
                            })
                    .show()

        }

    }

    private fun handleInputDown(event: MotionEvent) {
        // 先清空已有的选择
        clearSelection()
        // 标记点中的所有看
        checkHitCells(event)
    }

    private fun onDrawTouch(event: MotionEvent): Boolean {
        var handled = false

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                handleDrawDown(event)
                handled = true
            }
            MotionEvent.ACTION_MOVE -> {
                handleDrawMove(event)
                handled = true
            }

            MotionEvent.ACTION_UP -> {
                handleDrawUp(event)
                handled = true

            }
        }
        invalidate()
        return if (handled) true else super.onTouchEvent(event)
    }

    private fun handleDrawDown(event: MotionEvent) {
        // 先清空已有的选择
        clearSelection()
        // 标记点中的所有看
        checkHitCells(event)
    }

    private fun handleDrawMove(event: MotionEvent) {
        checkHitCells(event)
        lastTouchX = event.x
        lastTouchY = event.y
        val curHitCount = hitIndexList.size
        if (hitCount != curHitCount) {
            hitCount = curHitCount
        }
    }

    private fun handleDrawUp(event: MotionEvent) {
        checkHitCells(event)
        lastTouchX = 0f
        lastTouchY = 0f
        when (curMode) {
            LockViewMode.DRAW_LINE -> {
                patternHelper.checkDrawLine(hitIndexList) {
                    if (it == LockViewState.FINISH_DRAW_LINE_FOR_SECOND) {
                        this.curMode = LockViewMode.INPUT_TEXT
                    } else if (it == LockViewState.ERROR_DRAW_LINE_FOR_SECOND) {
                        this.setErrorState(true)
                    }
                    lockViewStateChangeListener(it)
                }
            }

            LockViewMode.UNLOCK -> {
                patternHelper.checkUnlock(hitIndexList) {
                    if (it == LockViewState.ERROR_UNLOCK) {
                        this.setErrorState(true)
                    }
                    lockViewStateChangeListener(it)
                }
            }
            else ->{

            }
        }

        if (enableAutoClean && hitIndexList.size > 0) {
            freezeInput()
        }

    }

    /**
     * 冻结输入
     */
    private fun freezeInput() {
        isEnabled = false
        postDelayed(resetRunnable, freezeDuration.toLong())
    }

    /**
     * 检查点并标记点击
     */
    private fun checkHitCells(event: MotionEvent) {
        for (cell in cells) {
            if (cell.isHit || !cell.containsPoint(event.x, event.y)) {
                continue
            }
            if (!enableSkip && !hitIndexList.isEmpty()) {
                val last = cells[hitIndexList.last()]
                val selectTargetId = (cell.id + last.id) / 2;
                // 中间点未被选择过
                if (!hitIndexList.contains(selectTargetId)
                        && abs(last.x - cell.x)% 2 == 0
                        && abs(last.y - cell.y) % 2 == 0) {
                    // 标记已经选中
                    cells[selectTargetId].isHit = true
                    // 添加到选中的列表里面
                    hitIndexList.add(selectTargetId)
                }
            }

            // 标记已经选中
            cell.isHit = true
            // 添加到选中的列表里面
            hitIndexList.add(cell.id)

            performHapticIfEnabled()
        }

    }

    private fun clearHitIndexList() {
        hitIndexList.clear()
    }

    private fun clearSelection() {
        if (!hitIndexList.isEmpty()) {
            hitIndexList.clear()
            hitCount = 0
            for (cell in cells) {
                cell.isHit = false
            }
        }
    }

    private fun performHapticIfEnabled() {
        if (enableHapticFeedback) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING or HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
        }
    }

    private fun appendInputText(inputText: String) {
        var inputText = inputText
        if (TextUtils.isEmpty(inputText)) {
            return
        }
        if (inputText.length > 1) {
            inputText = inputText.substring(0, 1)
        }
        if (hitIndexList.size > 0) {
            val targetId = hitIndexList[0];
            CellFactory.setText(targetId, inputText)
            cells[targetId].text = inputText
            clearSelection()
            invalidate()
            lockViewStateChangeListener( LockViewState.CELL_TEXT_CHANGE)
        }

    }

    private fun ensureCells() {
        if (!this::cells.isInitialized) {
            cells = CellFactory.createCells(width, height, paddingLeft, paddingRight, paddingTop, paddingBottom)
        }
    }

    private fun drawLinkedLines(canvas: Canvas) {
        if (hitIndexList.isNotEmpty()) {
            linkedLineView?.draw(canvas, hitIndexList, cells, lastTouchX, lastTouchY, errorFlag, curMode, textLockStyle)
        }
    }

    private fun drawNormalAndHitCells(canvas: Canvas) {
        for (cell in cells) {
            if (!cell.isHit || hitCellView == null) {
                normalCellView?.drawCell(canvas, cell, curMode, textLockStyle)
            } else {
                hitCellView?.draw(canvas, cell, errorFlag, curMode, textLockStyle)
            }
        }
    }

    private fun drawCellTexts(canvas: Canvas) {
        for (cell in cells) {
            cellTextView?.draw(canvas, cell, errorFlag, curMode, textLockStyle)
        }
    }


}
