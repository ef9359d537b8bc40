/*
 * Shows a DWG drawing. The file is opened through TeighaDWGJni native calls on a background
 * thread, then the toolbar buttons and a layer list are wired up. Touches become pan, zoom, orbit,
 * rotate, pen, text mark, cloud revision, delete and measuring actions. Two values are shared
 * state: currentTool and the tap counter clickStep. Toolbar buttons set a tool and zero the
 * counter, and each tap in the gesture listener advances the counter to decide what the next tap
 * means. Work that must reach the UI thread goes through msgHandler, keyed by msg.arg1, which also
 * triggers redraws of the drawing view.
 */
package com.quatevik.cadview;

import app.cadviewer.dwg.CadViewerLauncher;

import android.animation.Animator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.opendesign.android.TeighaDWGJni;
import com.quatevik.cadviewer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class CADViewerDwgActivity extends Activity {
	
	/**
	 * Tool ids kept in currentTool. PAN, ZOOM and ORBIT are set only by onTouchEvent from finger
	 * motion. The others are set by toolbar buttons and go back to TOOL_NONE when their tap
	 * sequence finishes.
	 */
	public static final int TOOL_NONE =			0;
	public static final int TOOL_PAN =			1;
	public static final int TOOL_ZOOM =			2;
	public static final int TOOL_ORBIT =		3;
	public static final int TOOL_PEN =			4;
	public static final int TOOL_TEXT_MARK =	5;
	public static final int TOOL_DELETE_MARK =	6;
	public static final int TOOL_CALC_LENGTH =	7;
	public static final int TOOL_CALC_AREA =	8;
	
	// Gestures detector
	public class DrawGestureListener extends GestureDetector.SimpleOnGestureListener {

    	/**
    	 * The context is not kept; the listener reads and changes activity state through the
    	 * enclosing instance.
    	 */
    	public DrawGestureListener(Context context){
    	   
    	}
    		
    	/**
    	 * The detector calls this only once a tap is known not to start a double tap, so the
    	 * double tap that finishes an area measurement never adds a point here. The branch taken
    	 * depends on currentTool and, for text marks, on viewMode.
    	 */
    	@Override
    	public boolean onSingleTapConfirmed(MotionEvent event) {
    			
    		// Delete mode is one-shot: the tool and the button highlight are cleared before the
    		// hit test, so a miss also leaves delete mode.
    		if(getCurrentTool() == TOOL_DELETE_MARK){

    			// 取消删除模式
    			// Cancel delete mode
    			setCurrentTool(TOOL_NONE);
    			setClickStep(0);
    			getMarkDelButton().setSelected(false);

    			// 删除标注
    			// Delete mark
    			int ret =TeighaDWGJni.markDel(event.getX(), event.getY());
    			// markDel yields the index of the removed mark, or a negative value when nothing
    			// lies under the tap.
    			if(ret>=0)
    			{
    				// 更新云形批注中的内容
    				// Update text in Cloud revision
    				if(getViewMode() == 2){

						// Only cloud revision mode reports deletions, handing the index to the
						// overridable onMarkDeleted hook.
						CADViewerDwgActivity.this.onMarkDeleted(ret);
    				}

    				// 重绘图形
    				// Invalidate drawing
    				Message msg = Message.obtain();
    				// arg1 120 makes msgHandler call requestRender on the drawing view.
    				msg.arg1 = 120;
    				getMessageHandler().sendMessage(msg);
    			}
    			else
    			{
					// Shown when markDel returned a negative index.
					Toast.makeText(getApplicationContext(), "没有选中标注实体！", Toast.LENGTH_SHORT).show();
    			}
    		}else if(getCurrentTool() == TOOL_CALC_LENGTH){

    			// The length button zeroes the counter, so the first tap makes it 1 and sets the
    			// start point, and the second makes it 2 and takes the else branch.
    			// incrementClickStep returns the old value, which is why the new count is read
    			// with getClickStep.
    			incrementClickStep();
    			if(getClickStep() == 1){

    				// 指定第一点位置
    				// Point first point
    				TeighaDWGJni.crossFirst(event.getX(), event.getY());
					Toast.makeText(getApplicationContext(), "请指定第二点位置", Toast.LENGTH_SHORT).show();
    			}else{

    				// 第二点选点完成，调用测量函数，显示测量结果
    				// Second point clicked finished. Call measure function and show result
    				TeighaDWGJni.crossNext(event.getX(), event.getY());

    		    	// 关闭长度测量模式
    				// Close measure mode
    		    	setCurrentTool(TOOL_NONE);
    				// Tool and counter are reset before the length is computed, so the next tap
    				// starts a fresh measurement.
    				setClickStep(0);
					getCalcLengthButton().setSelected(false);

    				float length = TeighaDWGJni.calcLength(event.getX(), event.getY());
					// Two decimals are shown, so a length of 12.3456 appears as 12.35.
					String txt = String.format("两点之间的长度为：%.2f", length);
    				Toast.makeText(getApplicationContext(), txt, Toast.LENGTH_LONG).show();
    			}
    		}else if(getCurrentTool() == TOOL_CALC_AREA){

    			// Every tap after the first lands in the else branch and adds a vertex with
    			// crossNext. The polygon is closed only by a double tap in onDoubleTapEvent, which
    			// also resets the counter.
    			incrementClickStep();
    			if(getClickStep() == 1){

    				// 指定第一点位置
    				// Point first point
    				TeighaDWGJni.crossFirst(event.getX(), event.getY());
					Toast.makeText(getApplicationContext(), "请指定下一个点位置，双击结束", Toast.LENGTH_SHORT).show();
    			}else{

    				// 记录选点，等待双击后调用面积测量函数，显示测量结果
    				// Record point. Waiting for double tab to finish and call measure area function to show result
    				TeighaDWGJni.crossNext(event.getX(), event.getY());
    			}
    		}else if(getCurrentTool() == TOOL_TEXT_MARK && getViewMode() == 1){

				// In marker mode a text mark takes two taps. Step 1 anchors the mark, and step 2
				// picks where the text goes and opens the input dialog.
				incrementClickStep();
				if(getClickStep() == 1){

					// 指定标注位置并在此处添加十字光标
					// Select position and display cross in that point
					final float pt1X = event.getX();
					final float pt1Y = event.getY();
					// The cross drawn here stays until markCrossClear runs in one of the dialog
					// buttons.
					TeighaDWGJni.markCross(pt1X, pt1Y);
					TeighaDWGJni.markTextFirst(pt1X, pt1Y);

					Toast.makeText(getApplicationContext(), "请指定信息显示位置", Toast.LENGTH_SHORT).show();

				}else{

					// 显示键盘输入框供操作人员输入批注内容
					// Show keyboard input box for input text
					final float pt2X = event.getX();
					final float pt2Y = event.getY();

					// 关闭标注模式
					// Close mark text mode
					setCurrentTool(TOOL_NONE);
					setClickStep(0);
					getMarkTextButton().setSelected(false);
					
					// 在此处添加十字光标
					// Display cross in that point
					TeighaDWGJni.markCross(pt2X, pt2Y);
					
					// 设置自定义布局为AlertDialog内容
					// Display an alert dialog for input
					final EditText editText = new EditText(CADViewerDwgActivity.this);
					AlertDialog.Builder inputDialog = new AlertDialog.Builder(CADViewerDwgActivity.this);
					inputDialog.setTitle("文字标注").setView(editText);
					inputDialog.setPositiveButton("确定", new DialogInterface.OnClickListener(){

						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							// 输入结束
							// Input finished
							String inputData = editText.getText().toString();
							// Empty input adds no mark and leaves the modified flag alone, but the
							// cross is still cleared and a redraw requested.
							if(!inputData.isEmpty()){
								// 获取屏幕高度
								// Get screen height
					             WindowManager wm = getWindowManager();
					        	 DisplayMetrics dm = new DisplayMetrics();
					        	 wm.getDefaultDisplay().getMetrics(dm);
					             // The screen height in pixels goes to markTextSecond together
					             // with the text and the second tap position.
					             float ypixel=dm.heightPixels;

								// 文字标注
								// Add text
								TeighaDWGJni.markTextSecond(inputData, pt2X, pt2Y,ypixel);
								// 设置修改标志
								// Set modified flag
								setModified(true);
							}
							// 清除十字光标
							// Clear cross
							TeighaDWGJni.markCrossClear();

							// 重绘图形
							// Invalidate drawing
							Message msg = Message.obtain();
			    			msg.arg1 = 120;
							getMessageHandler().sendMessage(msg);
						}
					});
					// Cancel clears the cross but sends no redraw message.
					inputDialog.setNegativeButton("取消",  new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// 清除十字光标
							// Clear cross
							TeighaDWGJni.markCrossClear();
							dialog.dismiss();
						}
					});
					inputDialog.show();
				}
    		}else if(getCurrentTool() == TOOL_TEXT_MARK && getViewMode() == 2) {

				// A cloud revision takes three taps. The first two corner points are kept in
				// cloudFirstX/Y and cloudSecondX/Y, then the third tap gives the text position and
				// opens the input dialog.
				incrementClickStep();
				if (getClickStep() == 1) {

					// 指定云线第一点位置并在此处添加十字光标
					// Select position and display cross in that point
					setCloudFirstX(event.getX());
					setCloudFirstY(event.getY());
					TeighaDWGJni.markCross(getCloudFirstX(), getCloudFirstY());

					Toast.makeText(getApplicationContext(), "请指定云线第二点位置", Toast.LENGTH_SHORT).show();

				} else if (getClickStep() == 2) {

					// 指定云线第二点位置并在此处添加十字光标
					// Select position and display cross in that point
					setCloudSecondX(event.getX());
					setCloudSecondY(event.getY());
					TeighaDWGJni.markCross(getCloudSecondX(), getCloudSecondY());

					Toast.makeText(getApplicationContext(), "请指定批注文字位置", Toast.LENGTH_SHORT).show();

				} else {

					// 显示键盘输入框供操作人员输入批注内容
					// Show keyboard input box for input text
					final float pt3X = event.getX();
					final float pt3Y = event.getY();

					// 关闭标注模式
					// Close mark text mode
					setCurrentTool(TOOL_NONE);
					setClickStep(0);
					getMarkTextButton().setSelected(false);

					// 在此处添加十字光标
					// Display cross in that point
					TeighaDWGJni.markCross(pt3X, pt3Y);

					// 设置自定义布局为AlertDialog内容
					// Display an alert dialog for input
					final EditText editText = new EditText(CADViewerDwgActivity.this);
					AlertDialog.Builder inputDialog = new AlertDialog.Builder(CADViewerDwgActivity.this);
					inputDialog.setTitle("文字标注").setView(editText);
					inputDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							// 输入结束
							// Input finished
							String inputData = editText.getText().toString();
							if(!inputData.isEmpty()){
								// 文字标注
								// Add text
								WindowManager wm = getWindowManager();
								DisplayMetrics dm = new DisplayMetrics();
								wm.getDefaultDisplay().getMetrics(dm);
								float ypixel=dm.heightPixels;
								// The second corner is passed twice, between the first corner and
								// the text position, together with the fixed values 0, -1 and 11
								// and the screen height. The returned string goes to
								// onCloudTextAdded and is also shown in a toast.
								String cloudTextData = TeighaDWGJni.markCloudText(inputData,
										getCloudFirstX(), getCloudFirstY(),
										getCloudSecondX(), getCloudSecondY(),
										getCloudSecondX(), getCloudSecondY(),
										pt3X, pt3Y,
										0, -1, 11, ypixel);

								// 回调触发信号
								// Call back function
								onCloudTextAdded(inputData, cloudTextData);

								Toast.makeText(getApplicationContext(), cloudTextData, Toast.LENGTH_SHORT).show();
							}
							// 清除十字光标
							// Clear cross
							TeighaDWGJni.markCrossClear();

							// 重绘图形
							// Invalidate drawing
							Message msg = Message.obtain();
							msg.arg1 = 120;
							getMessageHandler().sendMessage(msg);
						}
					});
					inputDialog.setNegativeButton("取消",  new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// 清除十字光标
							// Clear cross
							TeighaDWGJni.markCrossClear();
							dialog.dismiss();
						}
					});
					inputDialog.show();
				}
    		}else{
    			
    			// 显示或隐藏标题栏和工具条
    			// Show or hide tool bar
    			if(isToolbarsHidden()){
    				// Any other tap, with no tool or with one not handled above, flips the title
    				// bar and main toolbar. Hiding also closes the layers toolbar inside
    				// setToolbarVisible.
    				setToolbarsHidden(false);
    				setToolbarVisible(true);
    			}else{
    				setToolbarsHidden(true);
    				setToolbarVisible(false);
    			}
    			
    			// 重置操作步骤
    			// Reset operation step
    			setClickStep(0);
    		}
    		return false;
    	}

    	/**
    	 * The detector calls this for each event of the second tap of a double tap: down, moves
    	 * and up. Only the first call does work, because it sets the tool to TOOL_NONE and later
    	 * events of the same double tap skip the branch.
    	 */
    	@Override
    	public boolean onDoubleTapEvent(MotionEvent event) {

			// 双击结束选择
			if(getCurrentTool() == TOOL_CALC_AREA){

				// 获取结束点坐标
				float x = event.getX();
				// The double-tap position is passed to crossClosed before calcArea is called.
				// calcArea itself receives (0, 0) rather than a tap position.
				float y = event.getY();

				// 关闭面积测量模式
				getCalcAreaButton().setSelected(false);

				// 结束测量面积
				TeighaDWGJni.crossClosed(x, y);

				// 计算面积
				float area = TeighaDWGJni.calcArea(0, 0);
				
				// 显示面积
				String txt = String.format("所选区域面积为：%.2f", area);
				// Two decimals are shown, so an area of 150 appears as 150.00.
				Toast.makeText(getApplicationContext(), txt, Toast.LENGTH_LONG).show();

				// 设置当前工具和状态
				setCurrentTool(TOOL_NONE);
				setClickStep(0);
			}
			return false;
    	}
    }
	
	// Declare member variables
	public boolean modified = false;
	/**
	 * Tracks the toolbar toggle done by single taps when no tool is active.
	 */
	public boolean toolbarsHidden = false;
	/**
	 * From the "safeopen" extra; picks openSafe over open on the loading thread.
	 */
	public boolean safeOpen = false;
	/**
	 * Index into the '|'-separated layoutNames, used as the checked item of the layout dialog.
	 */
	public int currentLayout = 0;
	/**
	 * Index into the viewmode_items array, read from the engine after opening and passed back when
	 * changed.
	 */
	public int renderMode = 0;
	/**
	 * Number of taps taken so far in the current multi-tap tool; tool buttons reset it to 0.
	 */
	public int clickStep = 0;
	/**
	 * From the "mode" extra: 2 is cloud revision, 1 is marker, and any other value is plain
	 * viewing with measuring tools.
	 */
	public int viewMode = 0;
	/**
	 * Passed with markColor to markSetInfo whenever a mark tool is chosen.
	 */
	public String markUser = "";
	/**
	 * Layout names joined by '|', as returned by viewGetLayouts.
	 */
	public String layoutNames;
	public int markColor = 1;
	public String dwgPath;
	public int currentTool = TOOL_NONE;
	/**
	 * Last finger position used by pan and orbit. It is moved by each applied delta, so the next
	 * move yields only new motion.
	 */
	public PointF lastPoint = new PointF();
	public PointF pinchCenter = new PointF();
	/**
	 * Finger distance at the last applied zoom step. Zoom starts only above 10 pixels, so this
	 * divisor is never near zero during a zoom.
	 */
	public float lastPinchDistance = 1.0f;
	public float lastRotation = 0;
	/**
	 * -1 means no pending tap; any real clock time then gives a gap far above 250 ms, so the next
	 * down pans.
	 */
	public long lastTapTime = -1;
	/**
	 * Non-null only from a pointer-down until the next up or single-finger down. The three-finger
	 * rotation check relies on it.
	 */
	public float[] pointerCoords = null;
	public CADViewerDwgView drawView;
	public TextView drawingNameLabel;
	public FrameLayout titleFrame;
	public FrameLayout mainToolbarFrame;
	public ImageView fullScreenButton;
	public ImageView regenButton;
	public ImageView backButton;
	public HorizontalScrollView toolbarScroll;
	public ImageView layersButton;
	public LinearLayout layersToolbar;
	public ListView layersList;
	public ImageView layoutButton;
	public ImageView viewModeButton;
	public ImageView markPenButton;
	public ImageView markTextButton;
	public ImageView markDelButton;
	public ImageView saveButton;
	public ImageView calcLengthButton;
	public ImageView calcAreaButton;
	public List<Map<String, Object>> layers;
	public LayerListAdapter layerAdapter;
	public ProgressDialog openDialog;
	public ProgressDialog switchDialog;
	
	// UI消息处理
	// Handle UI messages
	public Handler msgHandler = new Handler(){
		public void handleMessage(Message msg) {
			// Open failure: the loading dialog is closed and the single button finishes the
			// activity.
			if(msg.arg1 == 119){

	        	// 关闭对话框
	        	dismissOpenDialog();
	   			 new AlertDialog.Builder(CADViewerDwgActivity.this).setTitle(R.string.ask_notice)
	   			 .setMessage(R.string.mes_openerr)
	   			 .setNeutralButton(R.string.ask_ok,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								finish();
							}
						}).show();
			}else if(msg.arg1 == 120){

				// 重绘图形
				// Invalidate drawing
				drawView.requestRender();
			}else if(msg.arg1 == 121){

				// 文件已被修改，是否保存
				// File was modified. Do you want to save?
				new AlertDialog.Builder(CADViewerDwgActivity.this).setTitle("询问")
						.setMessage("文件已被修改，是否保存？")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							// Saving is followed by finish; the activity finishes whichever button
							// is pressed.
							public void onClick(DialogInterface dialog, int which) {
								TeighaDWGJni.saveDwg();
								dialog.dismiss();
								finish();
							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						finish();
					}
				}).show();
			}else if(msg.arg1 == 122){

				// 记录选择点完毕，计算面积
				// Record finished. Calculate area
				TeighaDWGJni.crossEnd();
				
				// 重绘图形
				// Invalidate drawing
				drawView.requestRender();
			}else if(msg.arg1 == 123){
				
				// 不处理
				// Nothing to do
				
			}else{
				
				// Reached by the empty message sent after a successful open.
				drawView.onDwgOpened();
			}
		}
	};
	
    // 打开图纸文件
    // Open the drawing file
    @SuppressWarnings("deprecation")
	@Override
    public void onCreate(Bundle savedInstanceState) {
    	
        // The intent must carry extras. They are read before any layout is set because the mode
        // decides which layout and buttons exist.
        super.onCreate(savedInstanceState);
    	Bundle bundle = this.getIntent().getExtras();
    	dwgPath = bundle.getString("file");
    	String fileName=bundle.getString("name");
        viewMode = bundle.getInt("mode");
        markUser = bundle.getString("markuser");
        markColor = bundle.getInt("markcolor");
        boolean isViewMode = bundle.getBoolean("IsViewMode");
        safeOpen = bundle.getBoolean("safeopen");
        ttfToShx = bundle.getInt("ttfToShx");
        
        String ViewMarkUrl = bundle.getString("ViewMarkUrl");
        String AddMarkUrl = bundle.getString("AddMarkUrl");
        String DelMarkUrl = bundle.getString("DelMarkUrl");
        String extentData = bundle.getString("ExtentData");

        // Each layout has its own button set, and buttons not looked up here stay null.
        // bindButtonListeners and the tap handlers only use those of the current mode.
        if(viewMode == 2){

	        // 设置窗口内容（云线模式）
	        // Set content view (cloud revision mode)
	        setContentView(R.layout.dwg_cloud);

	        // 获取标注按钮
	        // Get mark buttons
	        markTextButton = (ImageView)findViewById(R.id.markTextButton);
	        markDelButton = (ImageView)findViewById(R.id.markDelButton);
        }else if(viewMode == 1) {

	        // 设置窗口内容（标注模式）
	        // Set content view (mark mode)
	        setContentView(R.layout.dwg_marker);

	        // 获取标注按钮
	        // Get mark buttons
	        markPenButton = (ImageView)findViewById(R.id.markPenButton);
	        markTextButton = (ImageView)findViewById(R.id.markTextButton);
	        markDelButton = (ImageView)findViewById(R.id.markDelButton);
	        saveButton = (ImageView)findViewById(R.id.save_Button);
        }else{

	        // 设置窗口内容（普通查看模式）
	        // Set content view (normal view mode)
	        setContentView(R.layout.dwg_view);

	        // 获取长度和面积按钮
	        // Get measure length and area button
	        calcLengthButton = (ImageView)findViewById(R.id.full_calLength);
	        calcAreaButton = (ImageView)findViewById(R.id.full_calArea);
        }
        
        // Looked up unconditionally, so every one of the three layouts is expected to provide
        // these ids.
        titleFrame = (FrameLayout)findViewById(R.id.id_title);
        mainToolbarFrame = (FrameLayout)findViewById(R.id.mainToolbarFrame);
        drawView = (CADViewerDwgView)findViewById(R.id.teigha_view);
        fullScreenButton = (ImageView)findViewById(R.id.full_screenButton);
        regenButton = (ImageView)findViewById(R.id.mainRegenButton);
        backButton = (ImageView)findViewById(R.id.back_Button);
        toolbarScroll = (HorizontalScrollView)findViewById(R.id.mainToolbarScrollView);
        drawingNameLabel = (TextView)findViewById(R.id.drawing_name);
        layersButton = (ImageView)findViewById(R.id.mainLayersButton);
        layersToolbar = (LinearLayout)findViewById(R.id.toolbar_layers);
        layersList = (ListView)findViewById(R.id.lvLayers);
        layoutButton = (ImageView)findViewById(R.id.mainLayoutButton);
        viewModeButton = (ImageView)findViewById(R.id.mainViewModeButton);
        
        // Create gesture detector
        gestureDetector = new GestureDetector(this, new DrawGestureListener(this));
    	
    	// Set font directory
        // 设定字库目录
        TeighaDWGJni.init(CadViewerLauncher.FONT_DIR);

        // Set draw view dwg view
        // 设定绘图View
        drawView.setDwgActivity(this);
        
        // Initial variables
        switchDialog = null;
        toolbarsHidden = false;
        
        drawingNameLabel.setText(fileName);
		
        // 显示打开文件等待对话框
        // Show opening dialog
        openDialog = ProgressDialog.show(CADViewerDwgActivity.this, "", getString(R.string.mes_opening) + " " + fileName + " ...", true, false);
         
         // The open runs on a plain thread. setTTFShowSHX is applied first, so the setting is in
         // place when the file loads. UI work from this thread goes through runOnUiThread or
         // msgHandler.
         new Thread(new Runnable() {
             public void run() {

          	   // 设置TTF字体的SHX显示
        	   // Set TTF-to-SHX display
            	 TeighaDWGJni.setTTFShowSHX(getTtfToShx());
            	 boolean ret = false;
            	 if(isSafeOpen())
            		 ret = TeighaDWGJni.openSafe(getDwgPath());
            	 else
            		 ret = TeighaDWGJni.open(getDwgPath());
               if (ret)
               {
            	   // Both touch views, so they run on the UI thread, before the open notice below.
            	   runOnUiThread(new Runnable() {
            	       public void run() {
            	           // 绑定按钮事件
            	           // Bind button events
            	           bindButtonListeners();

            	           // 读取布局和图层列表
            	           // Get layout and layer information
            	           loadLayoutState();
            	       }
            	   });

            	   // In cloud mode a fixed sample cloud mark is added from this thread right after
            	   // a successful open, before the opened notice is sent.
            	   if(getViewMode() == 2) {

            	   		// 添加测试云线批注信息
					   // Add test text info
					   addTestCloudText();
				   }

            	   // 使用Handler通知UI文件已打开
            	   // Notify UI that the file is opened
               	   getMessageHandler().sendEmptyMessage(0);
               }
               else
               {
            	// 使用Handler通知UI
           	    Message msg = Message.obtain();
           	    // arg1 119 shows the open error and finishes the activity when dismissed.
           	    msg.arg1 = 119;
           	    getMessageHandler().sendMessage(msg);
               }
             }
         }).start();
    }

	/**
	 * 添加测试云线批注数据
	 * Add test cloud revision data
	 */
	public void addTestCloudText(){
		// The screen height is passed as an int along with a fixed label, a '|'-separated
		// coordinate string and the value 1000.
		WindowManager wm = getWindowManager();
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		float ypixel = dm.heightPixels;
		TeighaDWGJni.markCloudTextByInfo("测试批注", "7839.289,-2366.743,0.000|9181.454,-4153.951,0.000|803.961|1|4412.127,-3425.186,0.000|7839.289,-2366.743,0.000", 1000, (int) ypixel);
	}

	/**
	 * 当文字批注已经添加完毕时触发
	 * On mark text add complete
	 *
	 * @param textData 文字批注数据
	 *                 Text mark data
	 * @param cloudTextData 云线批注数据
	 *                      Cloud revision data
	 */
	public void onCloudTextAdded(String textData, String cloudTextData){

		// 子页面中实现
	}

	/**
	 * 当批注标记已被删除时调用，仅在云线模式下触发
	 * When a mark has been delete (Only on Cloud revision mode)
	 *
	 * @param index 批注索引
	 *              Mark index
	 */
    public void onMarkDeleted(int index){

    	// 子类实现
    }

    // 关闭使用切换图层或布局时的等待对话框
    // Dismiss loading dialog when switch layer or model
    public void dismissSwitchDialog(){
    	
    	// switchDialog stays null until the first layout switch, so the check avoids a null
    	// dereference.
    	if(switchDialog != null)
    		switchDialog.dismiss();
    }
    
    // 关闭打开文件等待对话框
    public void dismissOpenDialog(){

    	// openDialog is created in onCreate, so this must not be called before that.
    	openDialog.dismiss();
    }
    
    @Override
    public void onDestroy() {
    	
        super.onDestroy();
        // Native resources are released only when the activity is really finishing, not when it is
        // rebuilt for a configuration change. The view is released before the engine is closed and
        // shut down.
        if (isFinishing()) {
      
            drawView.release();
            TeighaDWGJni.close();
            TeighaDWGJni.finit();
        }
    }
    
    @Override
    public void onPause() {
    	
        super.onPause();
    }
    
    @Override
    public void onResume() {
    	
       super.onResume();    	    	
    }

    /**
     * Runs once, on the UI thread after a successful open, so buttons do nothing until the drawing
     * has loaded. The mode-specific part must match the buttons looked up in onCreate for the same
     * viewMode.
     */
    private void bindButtonListeners(){
        backButton.setOnClickListener(new Button.OnClickListener() {    	         
            public void onClick(View v) {
            	// Unsaved changes go through message 121, which offers to save and finishes either
            	// way.
            	if(isModified()){
            		// 文件已被修改，询问是否保存
            		// File was modified, ask whether to save
            		Message msg = Message.obtain();
            		msg.arg1 = 121;
            		getMessageHandler().sendMessage(msg);
            	}else{
                	finish();
            	}
            }
        });

        fullScreenButton.setOnClickListener(new Button.OnClickListener() {

            public void onClick(View v) {
            	TeighaDWGJni.viewExtent();
            }
        });
        
        regenButton.setOnClickListener(new Button.OnClickListener() {    	         
            public void onClick(View v) {
            	
            	// 绘制对像
            	// Draw drawing
            	TeighaDWGJni.viewRegen();
            }
        });
        
        layersButton.setOnClickListener(new Button.OnClickListener() {
	         
            public void onClick(View v) {
            	
            	// The button's selected state doubles as the visibility flag of the layers
            	// toolbar.
            	if(getLayersButton().isSelected()){
            		// 隐藏图层工具条
            		// Hide Layers toolbar
            		getLayersToolbar().setVisibility(View.GONE);
            		getLayersButton().setSelected(false);
            	}else{
            		// 显示图层工具条
            		// Show Layers toolbar
            		getLayersToolbar().setVisibility(View.VISIBLE);
            		getLayersButton().setSelected(true);
            	}
            }
        });
        
        layersList.setOnItemClickListener(new ListView.OnItemClickListener(){
        	
        	@Override
        	public void onItemClick(AdapterView<?> parent, View view, int position, long id){

        		// The row's image selection is toggled and then passed to the engine as 1 for on
        		// and 0 for off. The layers list data is updated too, so a rebound row keeps it.
        		String layername = ((TextView)view.findViewById(R.id.layerNameLbl)).getText().toString();
        		ImageView iv = (ImageView)view.findViewById(R.id.layerState);
        		if(iv.isSelected()){
        			iv.setSelected(false);
        			TeighaDWGJni.viewSetLayer(layername, 0);
        			getLayers().get(position).put("layerState", "0");
        		}else{
        			iv.setSelected(true);
        			TeighaDWGJni.viewSetLayer(layername, 1);
        			getLayers().get(position).put("layerState", "1");
        		}
        	}
        });
        
        layoutButton.setOnClickListener(new Button.OnClickListener() {
	         
            public void onClick(View v) {

            	
            	// 布局字符串转为数组
            	StringTokenizer stringTokens = new StringTokenizer(getLayoutNames() , "|");
            	String[] layoutNameList = new String[stringTokens.countTokens()];
            	int index = 0;
            	while(stringTokens.hasMoreTokens()){

            		layoutNameList[index] = stringTokens.nextToken();
            		index++;
            	}
            	// 显示布局选择框，选择切换布局
            	// Show layout select dialog
            	new AlertDialog.Builder(CADViewerDwgActivity.this)
            	.setIcon(android.R.drawable.ic_dialog_info)
            	.setSingleChoiceItems(layoutNameList, getCurrentLayout(),
            		new DialogInterface.OnClickListener() {
            		public void onClick(DialogInterface dialog, int which) {
            			
            	    	// The chosen index is stored before switching so the next dialog checks
            	    	// it. The progress dialog stays up until dismissSwitchDialog is called.
            	    	setCurrentLayout(which);
            			dialog.dismiss();
            	    	setSwitchDialog(ProgressDialog.show(CADViewerDwgActivity.this, "", "正在切换...", true, false));
            			
            			// 切换布局
            			// Switch Layout
            	    	TeighaDWGJni.viewSetLayout(getCurrentLayout());
            	    	
            	    	// 重新绘图
            	    	// Update drawing
            	    	getDrawView().onLayoutSwitched();
            		}
            	}).setNegativeButton(R.string.ask_cancel, null).show();
            }
        });	
        
        viewModeButton.setOnClickListener(new Button.OnClickListener() {
	         
            public void onClick(View v) {

            	// The item position becomes the render mode value sent to the engine, so the array
            	// order must follow the engine's mode numbers.
            	String[] itemArray = getResources().getStringArray(R.array.viewmode_items);
            	new AlertDialog.Builder(CADViewerDwgActivity.this).setSingleChoiceItems(itemArray, getRenderMode(), new DialogInterface.OnClickListener(){

            		public void onClick(DialogInterface dialog, int which) {
            			
            			// 设置渲染模式
            			// Set view mode
            			setRenderMode(which);
        				dialog.dismiss();
        				
        				// 渲染模式切换
        				// Switch view mode
        				TeighaDWGJni.viewSetRenderMode(getRenderMode());
                    }
                }).setNegativeButton(R.string.ask_cancel, null).show();
            }
        });
        
        // Mode 2 gets text and delete only, mode 1 adds pen and save, and any other mode gets the
        // two measuring tools.
        if(viewMode == 2) {

	        // 云线模式下的标注事件绑定
	        // Cloud revision mode
	        markTextButton.setOnClickListener(new Button.OnClickListener() {
    	         
	            public void onClick(View v) {

	            	// 进入文字标注模式
	            	// Enter mark text mode
	        		setCurrentTool(TOOL_TEXT_MARK);
	        		setClickStep(0);
	            	getMarkTextButton().setSelected(true);
	            	getMarkDelButton().setSelected(false);
	            	// User and colour are set on the engine before the first tap of the mark.
	            	TeighaDWGJni.markSetInfo(getMarkUser(), getMarkColor());
	            	
	            	// 提示信息
	            	// Hints info
					Toast.makeText(getApplicationContext(), "请指定云线第一点位置", Toast.LENGTH_SHORT).show();
	            }
	        });
	        
	        markDelButton.setOnClickListener(new Button.OnClickListener() {
		         
	            public void onClick(View v) {
            		// Delete needs a single tap; onSingleTapConfirmed resets the tool after it.
            		setCurrentTool(TOOL_DELETE_MARK);
            		setClickStep(0);
	            	getMarkTextButton().setSelected(false);
	            	getMarkDelButton().setSelected(true);
	            }
	        });
        }else if(viewMode == 1){

	        // 标注模式
	        // Mark mode
	        markPenButton.setOnClickListener(new Button.OnClickListener() {
	        	
	            public void onClick(View v) {

            		// The stroke itself is drawn by onTouchEvent from finger down to finger up,
            		// and lifting any finger ends pen mode.
            		setCurrentTool(TOOL_PEN);
            		setClickStep(0);
	            	getMarkTextButton().setSelected(false);
	            	getMarkPenButton().setSelected(true);
	            	getMarkDelButton().setSelected(false);
	            	TeighaDWGJni.markSetInfo(getMarkUser(), getMarkColor());
	            }
	        });
	        
	        markTextButton.setOnClickListener(new Button.OnClickListener() {
	    
	            public void onClick(View v) {

	            	// 进入文字标注模式
	            	// Enter mark text mode
	        		setCurrentTool(TOOL_TEXT_MARK);
	        		setClickStep(0);
	            	getMarkPenButton().setSelected(false);
	            	getMarkTextButton().setSelected(true);
	            	getMarkDelButton().setSelected(false);
	            	TeighaDWGJni.markSetInfo(getMarkUser(), getMarkColor());
	            	
	            	// 提示信息
	            	// Hints info
					Toast.makeText(getApplicationContext(), "请指定标注位置", Toast.LENGTH_SHORT).show();
	            }
	        });
	        
	        markDelButton.setOnClickListener(new Button.OnClickListener() {
	         
	            public void onClick(View v) {
	            	
            		setCurrentTool(TOOL_DELETE_MARK);
            		setClickStep(0);
	            	getMarkPenButton().setSelected(false);
	            	getMarkTextButton().setSelected(false);
	            	getMarkDelButton().setSelected(true);
	            }
	        });
	        
	        // 点批注保存
	        // Save mark drawing
	        saveButton.setOnClickListener(new Button.OnClickListener() {
   	         
	            // A failed save shows nothing. modified is cleared only when the success dialog's
	            // button is pressed.
	            public void onClick(View v) {
	            	
	            	// 保存
	            	// Save
            		if(TeighaDWGJni.saveDwg()){
          			 new AlertDialog.Builder(CADViewerDwgActivity.this).setTitle(R.string.ask_notice)
          			 .setMessage(R.string.mes_saveok)
          			 .setNeutralButton(R.string.ask_ok,
         					new DialogInterface.OnClickListener() {
         						public void onClick(DialogInterface dialog, int whichButton) {
         							setModified(false);
         						}
         					}).show();
            		}
	            }
	        });
        }else{

	        // 普通模式
	        // Normal view mode
	        calcLengthButton.setOnClickListener(new Button.OnClickListener() {
	         
	            public void onClick(View v) {
	            	
            		// The measuring buttons deselect each other and reset the tap counter, so
            		// switching tools mid-measurement starts over.
            		setCurrentTool(TOOL_CALC_LENGTH);
            		setClickStep(0);
	            	getCalcAreaButton().setSelected(false);
	            	getCalcLengthButton().setSelected(true);
					Toast.makeText(getApplicationContext(), "请指定第一点位置", Toast.LENGTH_SHORT).show();
	            }
	        });
	        
	        calcAreaButton.setOnClickListener(new Button.OnClickListener() {
	         
	            public void onClick(View v) {
	            	
            		setCurrentTool(TOOL_CALC_AREA);
            		setClickStep(0);
	            	getCalcLengthButton().setSelected(false);
	            	getCalcAreaButton().setSelected(true);
					Toast.makeText(getApplicationContext(), "请指定第一点位置", Toast.LENGTH_SHORT).show();
	            }
	        });
        }
    }
    
    /**
     * Reads layouts, current layout, render mode and layers from the opened drawing. layers must
     * be filled before the adapter is attached, because the adapter reads it on every bind.
     */
    private void loadLayoutState() {
    	
    	// Get layouts string
  	    layoutNames = TeighaDWGJni.viewGetLayouts();
  	    
  	    // Get current layout
  	    currentLayout = TeighaDWGJni.viewGetCurrLayout();
  	    
  	    // Get render mode
  	    renderMode = TeighaDWGJni.viewGetRenderMode();
  	    
    	// 构造显示数据
        layers = this.loadLayerList();
        
        // 设置图层列表适配器
        layerAdapter = new LayerListAdapter(this);
        layersList.setAdapter(layerAdapter);
    }

    /**
     * Hiding also closes an open layers toolbar and clears its button, so the two stay in step;
     * showing does not reopen it.
     */
    private void setToolbarVisible(boolean isVisible){
    	
    	if(isVisible){
    		titleFrame.setVisibility(View.VISIBLE);
    		mainToolbarFrame.setVisibility(View.VISIBLE);
    	}else{
    		titleFrame.setVisibility(View.GONE);
    		mainToolbarFrame.setVisibility(View.GONE);
    		if(layersButton.isSelected()){
    			layersToolbar.setVisibility(View.GONE);
    			layersButton.setSelected(false);
    		}
    	}
    }
    
	/**
	 * The engine hands back one layer per call as "name#state", and the loop stops at the first
	 * empty string. Only a null first result is checked, and each string needs a '#'. Example:
	 * "Walls#1" gives name "Walls" with state "1", shown as selected.
	 */
	private List<Map<String,Object>> loadLayerList(){
		
      	List<Map<String,Object>> list= new ArrayList<Map<String,Object>>();
      	
        String layerStrings = TeighaDWGJni.viewGetLayer();
        if(layerStrings == null)
        	return list;
        
        while(layerStrings.length() > 0){
    		
        	String[] parts = layerStrings.split("#");
	      	Map<String,Object> map = new HashMap<String,Object>();
        	map.put("layerName", parts[0]);
	      	map.put("layerState", parts[1]);
	      	list.add(map);
	      	layerStrings = TeighaDWGJni.viewGetLayer();
		}
        return list;
    }

    // For gesture and drawing event
    // 绘图View上的手势和触屏处理
   @Override
	public boolean onTouchEvent(MotionEvent event) {
	    
        // Handle event
        float pinchDistance = 0.0f;
        // Only the action bits are compared, so pointer down and up match whichever pointer index
        // they carry.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
        
        	case MotionEvent.ACTION_DOWN:
        		
	    		long tapTime = System.currentTimeMillis();
	    		lastPoint.set(event.getX(), event.getY());
        		// A pen down also stores the tap time. A plain down within 250 ms after pen mode
        		// ends can therefore still count as a double tap.
        		if(getCurrentTool() == TOOL_PEN){

		    		TeighaDWGJni.penDown(event.getX(), event.getY());
		    		pointerCoords = null;
		        	lastTapTime = tapTime;
		    	}else if(getCurrentTool() == TOOL_TEXT_MARK){
		    		
		    	}else if(getCurrentTool() == TOOL_DELETE_MARK){
		    		
		    	}else if(getCurrentTool() == TOOL_CALC_LENGTH){
		    		
		    	}else if(getCurrentTool() == TOOL_CALC_AREA){
		    		
		    	}else{
		
		    		// 根据时间间隔判断单击/双击事件
		    		// Tap event
		    		if (tapTime - lastTapTime < 250 && getCurrentTool() == TOOL_NONE && TeighaDWGJni.viewCanRotate()) {
		    			// Example: a down at 1000 ms sets PAN and lastTapTime 1000, and the up
		    			// resets the tool to NONE. A down at 1200 ms gives 200 < 250 and, when the
		    			// view can rotate, switches to ORBIT. lastTapTime becomes -1, so a third
		    			// quick tap pans again.
		    			setCurrentTool(TOOL_ORBIT);
		    			lastTapTime = -1;
		    		} else {
		    			setCurrentTool(TOOL_PAN);
		            	lastTapTime = tapTime;
		    		}
		    		pointerCoords = null;
		    	}
		        break;
		        
        	case MotionEvent.ACTION_POINTER_DOWN:

        		// A second finger starts zoom only when the two fingers are more than 10 pixels
        		// apart; otherwise the current tool stays.
        		lastPinchDistance = computePinchDistance(event);
	        	if (lastPinchDistance > 10) {
	        		
	        		computeMidpoint(pinchCenter, event);
	        		setCurrentTool(TOOL_ZOOM);
	        	}
	        	// A non-null array marks the multi-finger state that the three-finger rotation
	        	// needs.
	        	pointerCoords = new float[4];
	        	pointerCoords[0] = event.getX(0);
	        	pointerCoords[1] = event.getX(1);
	        	pointerCoords[2] = event.getY(0);
	        	pointerCoords[3] = event.getY(1);
	        	lastRotation = computeRotation(event);
		        break;
        		
        	case MotionEvent.ACTION_MOVE:

        		if(getCurrentTool() == TOOL_PAN){
	        		
		            // lastPoint advances by the applied delta, ending at the event position.
		            float dx = event.getX() - lastPoint.x;
		            float dy = event.getY() - lastPoint.y;
		            TeighaDWGJni.viewTranslate(dx, dy);
		            lastPoint.x += dx;
		            lastPoint.y += dy;
	        	}else if(getCurrentTool() == TOOL_ORBIT){
	        		
		            float dx = event.getX() - lastPoint.x;
		            float dy = event.getY() - lastPoint.y;
		            DisplayMetrics dm = new DisplayMetrics();
		            getWindowManager().getDefaultDisplay().getMetrics(dm);
		            float density = dm.density;
		            // Pixels become dp, then half a degree per dp. Example: dx 60 px at density 3
		            // is 20 dp, halved to 10 degrees, about 0.1745 radians.
		            TeighaDWGJni.viewOrbit((float)Math.toRadians(dx/density/2.0f), (float)Math.toRadians(dy/density/2.0f));
		            lastPoint.x += dx;
		            lastPoint.y += dy;
	        	}else if(getCurrentTool() == TOOL_ZOOM){

	        		pinchDistance = computePinchDistance(event);
		        	if (pinchDistance > 10) {
		        		
						// Example: fingers moving from 200 to 300 px apart scale by 1.5. Distances
						// of 10 px or less are skipped and leave lastPinchDistance unchanged.
						TeighaDWGJni.viewScale(pinchDistance / lastPinchDistance);
						lastPinchDistance = pinchDistance;
		        	}
				}else if(getCurrentTool() == TOOL_PEN){

		    		TeighaDWGJni.penMove(event.getX(), event.getY());
	        	}else{
	        		
	        	}

	        	// With three fingers, the view rotates by the change in angle between the first
	        	// two fingers since the last step, converted to radians. Example: 30 to 40 degrees
	        	// gives 10 degrees. lastRotation is updated even when the view cannot rotate.
	        	if (pointerCoords != null && event.getPointerCount() == 3) {

	        		float rotation = computeRotation(event);
        			float rotationDiff = rotation - lastRotation;
	        		
	        		if(TeighaDWGJni.viewCanRotate()){
			    		
			    		// 执行旋转
		    			TeighaDWGJni.viewRotate((float)Math.toRadians(rotationDiff));
		        	}

		            lastRotation = rotation;
	        	}
	        	// Moves are also handed to the gesture detector.
	        	return gestureDetector.onTouchEvent(event);
	        	
        	case MotionEvent.ACTION_UP:
        	case MotionEvent.ACTION_POINTER_UP:
        		
		    	// Lifting any finger ends a pen stroke, marks the file modified and requests a
		    	// redraw.
		    	if(getCurrentTool() == TOOL_PEN){
		    		TeighaDWGJni.penUp(event.getX(), event.getY());
		    		setCurrentTool(TOOL_NONE);
		    		getMarkPenButton().setSelected(false);
		    		setModified(true);
	            	Message msg = Message.obtain();
	    			msg.arg1 = 120;
			    	msgHandler.sendMessage(msg);
		    	}else if(getCurrentTool() != TOOL_TEXT_MARK && getCurrentTool() != TOOL_DELETE_MARK && getCurrentTool() != TOOL_CALC_LENGTH && getCurrentTool() != TOOL_CALC_AREA){
		    		// Pan, zoom and orbit end when any finger lifts, while the multi-tap tools
		    		// keep their state across taps.
		    		setCurrentTool(TOOL_NONE);
		    	}
		    	pointerCoords = null;
		    	return gestureDetector.onTouchEvent(event);
	    		
        	default:

		    	return gestureDetector.onTouchEvent(event);
        }

	    return gestureDetector.onTouchEvent(event);
    }
    
    private void computeMidpoint(PointF pMid, MotionEvent event) {
    	
        pMid.set(
                (event.getX(0) + event.getX(1)) / 2,
                (event.getY(0) + event.getY(1)) / 2
                );
    }
    
    /**
     * Uses pointers 0 and 1 only, so at least two pointers must be down. Example: offsets of 30
     * and 40 px give 50.
     */
    private float computePinchDistance(MotionEvent event) {
    	
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float)Math.sqrt(dx * dx + dy * dy);
    }
    
    /**
     * Angle of the line from pointer 1 to pointer 0, in degrees from -180 to 180.
     */
    private float computeRotation(MotionEvent event) {
    	
    	float dx = (float)event.getX(0) - event.getX(1);
    	float dy = (float)event.getY(0) - event.getY(1);
    	double angle = Math.atan2(dy, dx);
    	return (float)Math.toDegrees(angle);
    }

    /**
     * 静态方法：按名称查找资源ID（用于按名称引用工程中的资源）
     * @param context 上下文环境
     * @param name 资源内容名
     */
    public static int getLayoutId(Context context,String name){
    	// getIdentifier returns 0 when this package has no resource of that type and name; the
    	// sibling lookups below behave the same way.
    	return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }
    
    public static int getViewId(Context context,String name){
    	return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
    
    public static int getStringId(Context context,String name){
    	return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
    
    public static int getDrawableId(Context context,String name){
    	return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int getRawId(Context context,String name){
    	return context.getResources().getIdentifier(name, "raw", context.getPackageName());
    }
    
    /**
     * Binds the activity's layers list to rows. It reads getLayers on every call, so changes to
     * the maps show on the next bind.
     */
    @SuppressWarnings("rawtypes")
	public class LayerListAdapter extends BaseAdapter{
    	    
    	    public LayoutInflater mInflater;
    	    
    	    public LayerListAdapter(Context context){
    	        this.mInflater = LayoutInflater.from(context);
    	    }
    	    @Override
    	    public int getCount(){
    	    	
    	        return getLayers().size();//返回列表的长度   
    	    }
    	    
    	    @Override
    	    public Object getItem(int position){
    	    	
    	        return getLayers().get(position);
    	    }
    	    
    	    @Override
    	    public long getItemId(int position){
    	    	
    	        return position;
    	    }
    	    @SuppressWarnings("unchecked")
    	    @Override
    	    public View getView(int position, View convertView,ViewGroup parent){
    	        //复用上一个View
    	        if(convertView == null)
    	        {
    	            //使用自定义的toolbar_layers_item作为Layout
    	            convertView = mInflater.inflate(R.layout.toolbar_layers_item, null);
    	        }
    	        //绑定名称
    	        ((TextView)convertView.findViewById(R.id.layerNameLbl)).setText((String)getLayers().get(position).get("layerName"));
    	        //设置标志
    	        ImageView img = (ImageView)convertView.findViewById(R.id.layerState);
    	        // A state of "1" shows the row as selected and any other value as cleared,
    	        // matching what a row click writes back.
    	        if(((String)getLayers().get(position).get("layerState")).equals("1"))
    	        {
    	            img.setSelected(true);
    	        }else
    	        {
    	            img.setSelected(false);
    	        }
    	        return convertView;
    	    }
    	}

	public boolean isModified() {
		return modified;
	}

	/**
	 * Like the other setters here, it returns the value just assigned.
	 */
	public boolean setModified(boolean modified) {
		return this.modified = modified;
	}

	@Override
	public void finalize(){}

	public Handler getMessageHandler() {
		return msgHandler;
	}

	public CADViewerDwgView getDrawView() {
		return drawView;
	}

	public List<Map<String, Object>> getLayers() {
		return layers;
	}

	public int getCurrentLayout() {
		return currentLayout;
	}

	public int setCurrentLayout(int currentLayout) {
		return this.currentLayout = currentLayout;
	}

	public LinearLayout getLayersToolbar() {
		return layersToolbar;
	}

	public ImageView getLayersButton() {
		return layersButton;
	}

	public String getDwgPath() {
		return dwgPath;
	}

	public String getLayoutNames() {
		return layoutNames;
	}

	public String getMarkUser() {
		return markUser;
	}

	public int getMarkColor() {
		return markColor;
	}

	public int getViewMode() {
		return viewMode;
	}

	public boolean setToolbarsHidden(boolean toolbarsHidden) {
		return this.toolbarsHidden = toolbarsHidden;
	}

	public boolean isToolbarsHidden() {
		return toolbarsHidden;
	}

	public int getCurrentTool() {
		return currentTool;
	}

	public int setCurrentTool(int currentTool) {
		return this.currentTool = currentTool;
	}

	public ImageView getMarkTextButton() {
		return markTextButton;
	}

	public ImageView getMarkDelButton() {
		return markDelButton;
	}

	public ImageView getMarkPenButton() {
		return markPenButton;
	}

	public ImageView getCalcLengthButton() {
		return calcLengthButton;
	}

	public ImageView getCalcAreaButton() {
		return calcAreaButton;
	}

	public int getClickStep() {
		return clickStep;
	}

	public int setClickStep(int clickStep) {
		return this.clickStep = clickStep;
	}

	/**
	 * Post-increment: the value before the increment is returned, so callers re-read getClickStep
	 * for the new count.
	 */
	public int incrementClickStep() {
		return clickStep++;
	}

	public float getCloudFirstX() {
		return cloudFirstX;
	}

	public float setCloudFirstX(float cloudFirstX) {
		return this.cloudFirstX = cloudFirstX;
	}

	public float getCloudFirstY() {
		return cloudFirstY;
	}

	public float setCloudFirstY(float cloudFirstY) {
		return this.cloudFirstY = cloudFirstY;
	}

	public float getCloudSecondX() {
		return cloudSecondX;
	}

	public float setCloudSecondX(float cloudSecondX) {
		return this.cloudSecondX = cloudSecondX;
	}

	public float getCloudSecondY() {
		return cloudSecondY;
	}

	public float setCloudSecondY(float cloudSecondY) {
		return this.cloudSecondY = cloudSecondY;
	}

	public int getTtfToShx() {
		return ttfToShx;
	}

	public boolean isSafeOpen() {
		return safeOpen;
	}

	/**
	 * Created in onCreate with a DrawGestureListener; onTouchEvent hands every event to it.
	 */
	public GestureDetector gestureDetector;
	/**
	 * Screen positions of the first two cloud taps, read again when the dialog's OK builds the
	 * cloud mark.
	 */
	public float cloudFirstX;
	public float cloudFirstY;
	public float cloudSecondX;
	public float cloudSecondY;
	public Animator slideAnimator;
	public Animator fadeInAnimator;
	public Animator fadeOutAnimator;
	/**
	 * From the "ttfToShx" extra, handed to setTTFShowSHX before the file is opened.
	 */
	public int ttfToShx = 0;
	public int getRenderMode() {
		return renderMode;
	}

	public int setRenderMode(int renderMode) {
		return this.renderMode = renderMode;
	}
	/**
	 * Holds the dialog that dismissSwitchDialog later closes.
	 */
	public ProgressDialog setSwitchDialog(ProgressDialog switchDialog) {
		return this.switchDialog = switchDialog;
	}
}
