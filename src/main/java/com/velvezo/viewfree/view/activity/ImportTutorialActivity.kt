/*
 * Shows an import tutorial for one of two messaging apps and, when given a drawing path, checks
 * its extension and opens it with the preview manager. The companion starter puts the type and
 * path into the intent. initView reads them back, validates the path, and swaps the step texts and
 * images when the type is 2. It then wires the jump button to launch the matching app. A
 * successful launch stores the import source (1 or 2) and closes this screen, so returning from
 * the app does not land here again.
 */
package com.velvezo.viewfree.view.activity

import com.gyf.immersionbar.ImmersionBar
import app.util.AppConfig
import app.util.DrawPreviewManager

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.velvezo.viewfree.R
import com.velvezo.viewfree.base.BaseActivity

import java.util.Locale

/**
 * initView reads the intent extras before anything uses type or dwgPath, so their defaults only
 * matter if no intent is present.
 */
class ImportTutorialActivity : BaseActivity() {
    private val tag = "MainActivity_TAG"
    /**
     * Selects the tutorial variant: 2 switches the screen to the second app, and any other value
     * keeps the first app's default content and button behaviour.
     */
    var type = 1
    var dwgPath = ""
    private val markColor = 1
    private val markUser = ""

    override fun contentViewId(): Int {
        return R.layout.activity_import_tutorial
    }

    private fun initActionBar() {
        findViewById<ImageView>(R.id.toolbar_close_iv).setOnClickListener {
            finish()
        }
        val title = findViewById<TextView>(R.id.toolbar_close_title)
        title.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
    }

    companion object {
        /**
         * Callers omitting dwgPath pass an empty string, which initView treats as "no file to
         * open".
         */
        fun startActivity(context: Context, type: Int, dwgPath: String = "") {
            val intent = Intent(context, ImportTutorialActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("dwg_path", dwgPath)
            context.startActivity(intent)
        }
    }


    /**
     * Uses the package manager's launch intent; a null result means the package is not installed,
     * so only a toast is shown and the activity stays open.
     */
    private fun openWeChat() {
        // 检查是否安装微信
        var intent = packageManager.getLaunchIntentForPackage("com.tencent.mm")
        if (intent != null) {
            startActivity(intent)
            // The source is saved only after startActivity, so a missing app never records an
            // import source.
            AppConfig.saveImportSource(1)
            finish()
        } else {
            Toast.makeText(this, "微信未安装", Toast.LENGTH_SHORT).show()
        }
    }

    private fun openQQ() {
        // 检查是否安装QQ
        var intent = packageManager.getLaunchIntentForPackage("com.tencent.mobileqq")
        if (intent != null) {
            startActivity(intent)
            AppConfig.saveImportSource(2)
            finish()
        } else {
            Toast.makeText(this, "QQ未安装", Toast.LENGTH_SHORT).show()
        }
    }


    @RequiresApi(Build.VERSION_CODES.M)
    override fun initView() {
        //状态栏使用深色图标
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        //设置底部导航栏背景色
        window.navigationBarColor = ContextCompat.getColor(this, R.color.colorF8F8FF)

        //初始化intent
        intent?.let {
            type = it.getIntExtra("type", 1)
            dwgPath = it.getStringExtra("dwg_path").toString()
        }

        //校验文件路径
        if (TextUtils.isEmpty(dwgPath)
            && AppConfig.getOpenMode() != 0
        ) {
            AlertDialog.Builder(this)
                .setTitle("提醒")
                .setMessage("选择文件失败,请选择.dwg/.dwf文件！")
                .setNeutralButton("确定") { di: DialogInterface, i: Int ->
                    di.dismiss()
                }
                .show()
        } else {
            //判断文件后缀是否合法
            if (!TextUtils.isEmpty(dwgPath)) {
                // Takes the last four characters as the extension, e.g. "plan.DWG" gives ".DWG",
                // which lowercases to ".dwg" and is accepted.
                val suffix =
                    dwgPath.substring(
                        dwgPath.length - 4,
                        dwgPath.length
                    )
                // The comparison is case-insensitive because both sides are lowercased, so ".DWF"
                // and ".dwf" both pass.
                if (suffix.lowercase(Locale.getDefault()) != ".dwg" &&
                    suffix.lowercase(Locale.getDefault()) != ".dwf"
                ) {
                    AlertDialog.Builder(this)
                        .setTitle("提醒")
                        .setMessage("选择文件失败,请选择.dwg/.dwf文件！")
                        .setNeutralButton("确定") { di: DialogInterface, i: Int ->
                            di.dismiss()
                        }
                        .show()
                } else {
                    //打开图纸文件
                    DrawPreviewManager.openDrawFile(this, dwgPath)
                }
            }
        }

        Log.d(tag, "path:$dwgPath")

        //标题
        findViewById<TextView>(R.id.toolbar_close_title).text = "微信导入教程"
        // 判断是否显示QQ的内容
        if (type == 2) {
            findViewById<TextView>(R.id.toolbar_close_title).text = "QQ导入教程"

            findViewById<TextView>(R.id.tv_step_1_title).text = "步骤一：打开QQ,选择文件"
            findViewById<ImageView>(R.id.iv_step_1)
                .setImageDrawable(getDrawable(R.mipmap.ic_import_tutorial_qq_step_1))

            findViewById<TextView>(R.id.tv_step_2_title).text = "步骤二：使用其他方式打开"
            findViewById<ImageView>(R.id.iv_step_2)
                .setImageDrawable(getDrawable(R.mipmap.ic_import_tutorial_qq_step_2))

            findViewById<TextView>(R.id.tv_step_3_title).text = "步骤三：使找到我们的应用，点开即可"
            findViewById<ImageView>(R.id.iv_step_3)
                .setImageDrawable(getDrawable(R.mipmap.ic_import_tutorial_qq_step_3))

            findViewById<QMUIRoundButton>(R.id.btn_jump).text = "跳转到QQ打开CAD图纸"
        }

        // Any type other than 1 falls through to the second app, matching the content switch
        // above, which only checks for 2.
        findViewById<QMUIRoundButton>(R.id.btn_jump).setOnClickListener {
            if (type == 1) {
                openWeChat()
            } else {
                openQQ()
            }
        }

        // The close handler and title colour are applied after the title text is chosen, and they
        // work the same for both variants.
        initActionBar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the status bar transparent after the base onCreate, which in turn drives the
        // layout and initView calls the base class makes.
        ImmersionBar.with(this)               //参数为activity或fragment
            .transparentStatusBar()
            .init()                       //初始化
    }


    override fun onDestroy() {
        super.onDestroy()
    }


    override fun onResume() {
        super.onResume()
    }
}
