/*
 * Plays a looping background track through a MediaPlayer created in onCreate. Clients get a
 * MusicBinder whose methods start, pause, query and release that player. The player field is
 * shared by the service and the binder. Once release sets it to null, start does nothing and
 * isPlaying and play return false.
 */
package com.soldato.mathcalculate;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

/*
        * 1.绑定、安卓系统服务组件 service
        *   生命周期 ;
        *   管理播放音乐
        *   service 当用户不可交互中执行 一些后台操持（独立于ui）
        *   组件: 1.绑定 2.start
        *   Binder 则是支持数据交换，这样在客户端就能与service交互了
* */
public class MyService extends Service {

    private MusicBinder musicBinder;
    private MediaPlayer mediaPlayer;

    public MyService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every client gets the same binder instance, created in onCreate.
        return musicBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mediaPlayer = MediaPlayer.create(this, R.raw.boxbg);
        musicBinder = new MusicBinder();
        // Looping makes the track repeat until it is paused or released.
        mediaPlayer.setLooping(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player through the binder when the service is destroyed.
        musicBinder.release();
    }


    public class MusicBinder extends Binder {

        public void start() {
            if (mediaPlayer != null) {
                mediaPlayer.start();

            }
        }

        public boolean isPlaying() {
            if (mediaPlayer != null) {
                return mediaPlayer.isPlaying();
            } else {
                return false;
            }
        }

        public boolean play() {
            if (mediaPlayer == null) return false;
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
            // Returns the playing state after the start attempt, or false when no player exists.
            return mediaPlayer.isPlaying();
        }

        boolean setVolume() {
            // Scales both channels to 0.3 of full volume and returns whether the player is
            // playing.
            mediaPlayer.setVolume(0.3f, 0.3f);
            return mediaPlayer.isPlaying();
        }

        public boolean pause() {

            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            return mediaPlayer.isPlaying();
        }

        public void release(){
            if (mediaPlayer!= null){
                mediaPlayer.reset();
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer=null;
            }
        }
    }
}
