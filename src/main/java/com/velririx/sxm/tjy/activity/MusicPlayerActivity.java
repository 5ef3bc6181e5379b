/*
 * Plays the media URL from the "url" extra in a JZVideoPlayerStandard. The player is titled with
 * the "name" extra and shows the "image" extra, loaded by Glide, as its thumbnail. Playback is
 * released when the activity pauses, and the back key goes to the player first.
 */
package com.velririx.sxm.tjy.activity;

import android.os.Bundle;
import android.view.View;

import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.velririx.sxm.tjy.R;
import com.velririx.sxm.tjy.base.BaseActivity;

public class MusicPlayerActivity extends BaseActivity implements View.OnClickListener {

	private JZVideoPlayerStandard mMp3Player;
	private String mUrl;
	private String mImage;
	private String mName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_music_player);
		mUrl = getIntent().getStringExtra("url");
		mImage = getIntent().getStringExtra("image");
		mName = getIntent().getStringExtra("name");
		initView();
		initData();
		setViewData();
	}

	@Override
	protected void initView() {
		mMp3Player = findViewById(R.id.videoplayer);
		mMp3Player.setUp(mUrl, 0, mName);
		Glide.with(this).load(mImage).into(mMp3Player.thumbImageView);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void setViewData() {

	}

	@Override
	public void onClick(View view) {

	}

	@Override
	protected void onPause() {
		super.onPause();
		// This static call releases all players, not only this one, so leaving the screen stops
		// playback instead of letting it continue in the background.
		JZVideoPlayerStandard.releaseAllVideos();
	}

	@Override
	public void onBackPressed() {
		// backPress returns true when the player handled the key itself, such as leaving
		// fullscreen. Only otherwise does the activity close.
		if (JZVideoPlayerStandard.backPress()) {
			return;
		}
		super.onBackPressed();
	}
}
