/*
 * Plays a live camera stream on a surface view. onCreate first opens and starts a local decoder
 * port through IPlaySDK in StartRealPlay. It then asks the DPSDK for a real-time stream, using the
 * handle and camera id held by the application object; the data callback fm feeds each received
 * buffer into that port. The sequence number returned by the stream request is kept in m_nSeq, so
 * the toolbar back arrow and the back key can close the remote stream before StopRealPlay releases
 * the port and the activity finishes. A right toolbar image switches the player to landscape, and
 * a layout button switches it back to portrait.
 */
package cn.valdetix.android.app.ui.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jalsaza.base_libaray.util.ActivityCollector;
import cn.jalsaza.base_libaray.widget.ProgressDialog;
import cn.valdetix.android.app.BaseActivity;
import cn.valdetix.android.app.R;
import cn.valdetix.android.app.view.AppBar;
import cn.valdetix.android.app.view.MyVideoView;

import com.company.PlaySDK.IPlaySDK;
import com.dh.DpsdkCore.Enc_Channel_Info_Ex_t;
import com.dh.DpsdkCore.Get_RealStream_Info_t;
import com.dh.DpsdkCore.IDpsdkCore;
import com.dh.DpsdkCore.Return_Value_Info_t;
import com.dh.DpsdkCore.fMediaDataCallback;

public class BbspDetailActivity extends BaseActivity {
    /**
     * Camera id as bytes in the platform default charset, taken from the application object; it is
     * sent to the channel lookup and copied into the stream request.
     */
    private byte[] m_szCameraId = null;
    /**
     * Decoder port from PLAYGetFreePort; every IPlaySDK call in this class, including the one in
     * the data callback, addresses this port.
     */
    private int m_nPort = 0;
    /**
     * Sequence number of the open remote stream, set only when DPSDK_GetRealStream returns 0;
     * otherwise it stays 0 and is still what the close calls pass.
     */
    private int m_nSeq = 0;
    /**
     * Timeout value handed to both the stream open and the stream close calls.
     */
    private int mTimeOut = 30000;
    private int m_pDLLHandle = 0;
    /**
     * Last surface size reported by surfaceChanged, 0 until the first report; the portrait button
     * reuses the height for the layout and both values for the surface's fixed size.
     */
    int video_width;
    int video_height;
    MyVideoView svPlayer;
    ProgressDialog dialog;
    @Bind(R.id.toolbar)
    AppBar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbsp_detail);
        ActivityCollector.addActivity(this);
        // The dialog cannot be dismissed by touch; each outcome of the start-up below, success,
        // failure or exception, dismisses it.
        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // svPlayer carries no @Bind, so it is looked up by hand; if it were null, StartRealPlay
        // would return false without opening the port.
        svPlayer = (MyVideoView) this.findViewById(R.id.sv_player);
        // Fills toolbar through the generated ViewBinder, so it must run before toolbar is touched
        // on the next line.
        ButterKnife.bind(this);
        toolbar.setBackgroundResource(R.color.colorPrimary);
        decorateAppbar();
        m_pDLLHandle = getBaseApplication().getDpsdkHandle();
        m_szCameraId = getBaseApplication().getId().getBytes();
        m_nPort = IPlaySDK.PLAYGetFreePort();
        svPlayer.setZOrderOnTop(true);
        svPlayer.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        SurfaceHolder holder = svPlayer.getHolder();
        // surfaceCreated runs after onCreate returns, so InitSurface attaches the surface to a
        // port that StartRealPlay has already opened.
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                IPlaySDK.InitSurface(m_nPort, svPlayer);
            }//end:surfaceCreated;

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                video_width = width;
                video_height = height;
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

            }
        });
        // The local port must be open and playing before the remote stream is requested, because
        // fm pushes data into it as soon as packets arrive.
        if (!StartRealPlay()) {
            dialog.dismiss();
            showToast("视频播放失败");
        } else {
            try {
                // retVal receives the sequence number of the new stream from the SDK.
                Return_Value_Info_t retVal = new Return_Value_Info_t();
                Get_RealStream_Info_t getRealStreamInfo = new Get_RealStream_Info_t();

                // Copies the id into the SDK's fixed-size buffer. An id longer than szCameraId
                // throws here; the catch below closes the dialog and the local player.
                System.arraycopy(m_szCameraId, 0, getRealStreamInfo.szCameraId, 0, m_szCameraId.length);
                getRealStreamInfo.nMediaType = 1;
                getRealStreamInfo.nRight = 0;
                getRealStreamInfo.nStreamType = 1;
                getRealStreamInfo.nTransType = 1;

                Enc_Channel_Info_Ex_t ChannelInfo = new Enc_Channel_Info_Ex_t();
                IDpsdkCore.DPSDK_GetChannelInfoById(m_pDLLHandle, m_szCameraId, ChannelInfo);

                // Opens the remote stream with fm as its data callback, waiting up to mTimeOut; a
                // return of 0 means success.
                int ret = IDpsdkCore.DPSDK_GetRealStream(m_pDLLHandle, retVal, getRealStreamInfo, fm, mTimeOut);
                if (ret == 0) {
                    dialog.dismiss();
                    m_nSeq = retVal.nReturnValue;
                } else {
                    dialog.dismiss();
                    // On failure only the local port is released; the activity stays open without
                    // video.
                    StopRealPlay();
                }

            } catch (Exception e) {
                Log.e("xss", e.toString());
                dialog.dismiss();
                StopRealPlay();
            }
            // Wired only when local playback started. It undoes the landscape switch: full width
            // with the last surface height, the toolbar shown again and the R.id.view overlay
            // hidden.
            findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    // FILL_PARENT is the older name for the same constant as MATCH_PARENT.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, video_height);
                    svPlayer.setLayoutParams(layoutParams);
                    svPlayer.getHolder().setFixedSize(video_width, video_height);
                    toolbar.setVisibility(View.VISIBLE);
                    findViewById(R.id.view).setVisibility(View.GONE);
                }
            });

        }
    }

    /**
     * Sets the title, makes the left arrow close the remote stream, release the port and finish,
     * and makes the right image switch to landscape.
     */
    protected void decorateAppbar() {
        toolbar.setTitle("视频播放");
        ImageView back = toolbar.getAppLeftImg();
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remote stream is closed before the local port is released; the result only
                // chooses the log line and toast, and the cleanup runs either way.
                int ret = IDpsdkCore.DPSDK_CloseRealStreamBySeq(m_pDLLHandle, m_nSeq, mTimeOut);
                if (ret == 0) {
                    Log.e("xss", "DPSDK_CloseRealStreamByCameraId success!");
                    Toast.makeText(getApplicationContext(), "Close video success!", Toast.LENGTH_SHORT).show();
                } else {
                    Log.e("xss", "DPSDK_CloseRealStreamByCameraId failed! ret = " + ret);
                    Toast.makeText(getApplicationContext(), "Close video failed!", Toast.LENGTH_SHORT).show();
                }
                StopRealPlay();
                finish();
            }
        });

        ImageView rightImg = toolbar.getAppRightImg();
        rightImg.setVisibility(View.VISIBLE);
        rightImg.setImageResource(R.drawable.video_btn_a_80);
        // Same close, release and finish sequence, registered on the same back view.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int ret = IDpsdkCore.DPSDK_CloseRealStreamBySeq(m_pDLLHandle, m_nSeq, mTimeOut);
                if (ret == 0) {
                    Log.e("xss", "DPSDK_CloseRealStreamByCameraId success!");
                    Toast.makeText(getApplicationContext(), "Close video success!", Toast.LENGTH_SHORT).show();
                } else {
                    Log.e("xss", "DPSDK_CloseRealStreamByCameraId failed! ret = " + ret);
                    Toast.makeText(getApplicationContext(), "Close video failed!", Toast.LENGTH_SHORT).show();
                }
                StopRealPlay();
                finish();
            }
        });
        rightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 *
                 * 设置为横屏
                 */
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                // Landscape fills the parent except for a 40dp right margin turned into pixels by
                // dip2px; at density 2.0 that is 40 * 2.0 + 0.5 = 80.5, cast to 80px.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                layoutParams.setMargins(0, 0, dip2px(getApplicationContext(), 40), 0);
                svPlayer.setLayoutParams(layoutParams);
                svPlayer.getHolder().setFixedSize(video_width, video_height);


                // Hides the toolbar and shows R.id.view, the inverse of what the portrait button
                // does.
                toolbar.setVisibility(View.GONE);

                findViewById(R.id.view).setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Data callback given to DPSDK_GetRealStream; it forwards the first nDataLen bytes of szData
     * to the decoder port and reads none of the other parameters.
     */
    final fMediaDataCallback fm = new fMediaDataCallback() {

        @Override
        public void invoke(int nPDLLHandle,
                           int nSeq, //it's nothing
                           int nMediaType, //it's nothing
                           byte[] szNodeId, //it's nothing
                           int nParamVal, //it's nothing
                           byte[] szData,
                           int nDataLen) {
            if (IPlaySDK.PLAYInputData(m_nPort, szData, nDataLen) == 1) {

            }
        }
    };

    /**
     * Opens the port in stream mode, starts playback on svPlayer, then starts shared sound, and
     * returns true only when all three calls return non-zero. Each failed step undoes the steps
     * before it, so a false result leaves the port closed. The last argument to PLAYOpenStream is
     * 1024 * 1500 = 1,536,000.
     */
    public boolean StartRealPlay() {
        boolean bOpenRet;
        boolean bPlayRet;
        boolean bSuccess = false;
        if (svPlayer != null) {
            bOpenRet = IPlaySDK.PLAYOpenStream(m_nPort, null, 0, 1024 * 1500) == 0 ? false : true;

            if (bOpenRet) {
                bPlayRet = IPlaySDK.PLAYPlay(m_nPort, svPlayer) == 0 ? false : true;
                Log.i("StartRealPlay", "StartRealPlay1");
                if (bPlayRet) {
                    bSuccess = IPlaySDK.PLAYPlaySoundShare(m_nPort) == 0 ? false : true;
                    Log.i("StartRealPlay", "StartRealPlay2");
                    if (!bSuccess) {
                        IPlaySDK.PLAYStop(m_nPort);
                        IPlaySDK.PLAYCloseStream(m_nPort);
                        Log.i("StartRealPlay", "StartRealPlay3");
                    }
                } else {
                    IPlaySDK.PLAYCloseStream(m_nPort);
                    Log.i("StartRealPlay", "StartRealPlay4");
                }
            } else {
                Log.i("StartRealPlay", "StartRealPlay5");
            }
        }
        return bSuccess;
    }//end:StartRealPlay

    /**
     * Undoes StartRealPlay in reverse order: sound, playback, stream. It is also called after a
     * failed request, and any exception is printed and swallowed, so the caller's finish() still
     * runs.
     */
    public void StopRealPlay() {
        try {
            IPlaySDK.PLAYStopSoundShare(m_nPort);
            IPlaySDK.PLAYStop(m_nPort);
            IPlaySDK.PLAYCloseStream(m_nPort);
        } catch (Exception e) {
            e.printStackTrace();
        }//end:try~catch;

    }//end:StopRealPlay;

    @Override
    public void onBackPressed() {
        // Same close sequence as the toolbar arrow; super is not called, and finish() ends the
        // activity instead.
        int ret = IDpsdkCore.DPSDK_CloseRealStreamBySeq(m_pDLLHandle, m_nSeq, mTimeOut);
        if (ret == 0) {
            Log.e("xss", "DPSDK_CloseRealStreamByCameraId success!");
            Toast.makeText(getApplicationContext(), "Close video success!", Toast.LENGTH_SHORT).show();
        } else {
            Log.e("xss", "DPSDK_CloseRealStreamByCameraId failed! ret = " + ret);
            Toast.makeText(getApplicationContext(), "Close video failed!", Toast.LENGTH_SHORT).show();
        }
        StopRealPlay();
        finish();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 将px值转换为dip或dp值，保证尺寸大小不变
     *
     * @param pxValue
     * @return
     */

    public static int px2dip(Context context, float pxValue) {
        // Divides by the density and adds 0.5 before the int cast, which rounds positive values to
        // the nearest int: 100px at density 1.5 gives 66.67 + 0.5 = 67.17, cast to 67.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }


    /**
     * 将dip或dp值转换为px值，保证尺寸大小不变
     *
     * @param dipValue
     * @return
     */

    public static int dip2px(Context context, float dipValue) {
        // Multiplies by the density and rounds the same way: 41dp at density 1.5 gives 61.5 + 0.5
        // = 62.0, cast to 62px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
