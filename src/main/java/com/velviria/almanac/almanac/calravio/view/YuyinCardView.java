/*
 * Shows the daily audio clip for the bound date with its teacher's avatar, like count and links,
 * and drives playback through the shared VoicePlayer. onBindView finds the views and fills them
 * from the model in memory, else from a cache entry under cacheKey less than three hours old, else
 * from VoiceApi.requestDaily when a network is available. playState (1 stopped, 2 playing, 3
 * paused) changes only through the show and resume methods, which update the label, the icon
 * animation and the player together. A like is applied to the model, view and cache at once, and
 * unpraise undoes it when the server call fails or returns an empty vid.
 */
package com.velviria.almanac.almanac.calravio.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.calravio.factory.HuangLiItemFactory;
import com.velviria.almanac.almanac.calravio.yiqiwenvoice.model.DailyVoiceModel;
import com.velviria.almanac.almanac.home.dialog.YuyinListDialog;
import com.velviria.almanac.almanac.home.dialog.YuyinTeacherDialog;
import com.velviria.almanac.almanac.home.fragment.HuangliBottomFragment;
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.ViewHolder;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import com.velviria.almanac.util.res.GsonUtils;

import entity.CacheEntity2;
import card.BaseListCard;
import net.jalvovia.HttpCallback;
import app.model.HuangLiItem;
import app.navigation.AppNavigator;
import almanac.voice.VoiceStatistics;
import almanac.voice.VoicePlayer;
import almanac.voice.VoiceApi;
import net.sydalor.WeatherError;

import java.text.SimpleDateFormat;
import java.util.Locale;

import oms.mmc.liba_login.widget.image.SmartImageView;

/**
 * @desc 语音卡片
 */
public class YuyinCardView extends BaseListCard {

    /**
     * Formats the bound date as the day string sent with the daily request.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    // 播放状态：1 停止，2 播放中，3 暂停
    private int playState = 1;
    /**
     * The item's mode, which syncPlayState compares with playState.
     */
    private int position;
    private AlmanacData date;
    /**
     * Built once in the constructor from the voice item's key; the daily model and every like
     * change are saved under it.
     */
    private String cacheKey;

    private DailyVoiceModel voiceModel;
    private boolean loading;
    private LinearLayout contentLayout;
    private SmartImageView avatarView;
    private TextView timeText;
    private TextView playText;
    private View praiseLayout;
    private ImageView praiseIcon;
    private TextView countText;
    private AnimationDrawable playAnimation;
    private ImageView playIcon;
    private String durationText;
    /**
     * Both dialogs are created with the current model on their first click and reused afterwards,
     * so they keep that first model.
     */
    private YuyinListDialog listDialog;
    private YuyinTeacherDialog teacherDialog;
    private FragmentManager fragmentManager;

    public YuyinCardView(Context context, FragmentManager fragmentManager) {
        super(context);
        this.fragmentManager = fragmentManager;
        cacheKey = buildCacheKey(HuangLiItemFactory.HuangLiItemKey.ITEM_YUYIN.name());
    }

    /**
     * Each state method does nothing until onBindView has found playText, so calling it before
     * binding does not touch the player.
     */
    private void showPaused() {
        if (playText != null) {
            playText.setText(getContext().getString(R.string.almanac_yuyin_play_resume));
            // Pauses the shared player in place; resumePlaying continues from there.
            VoicePlayer.getInstance().pause();
            playAnimation.stop();
            playState = 3;
        }
    }

    /**
     * Only updates the label, animation and state; the player is already running when onPrepared2
     * calls this.
     */
    private void showPlaying() {
        if (playText != null) {
            playText.setText(getContext().getString(R.string.almanac_yuyin_play_pause));
            playAnimation.start();
            playState = 2;
        }
    }

    private void showStopped() {
        if (playText != null) {
            playText.setText(getContext().getString(R.string.almanac_yuyin_paly_start));
            // reset on the shared player drops the loaded clip, so the next play click loads the
            // URL again.
            VoicePlayer.getInstance().reset();
            playAnimation.stop();
            playState = 1;
        }
    }

    private void resumePlaying() {
        if (playText != null) {
            playText.setText(getContext().getString(R.string.almanac_yuyin_play_pause));
            // start6 on the shared player continues the paused clip.
            VoicePlayer.getInstance().start6();
            playAnimation.start();
            playState = 2;
        }
    }

    private void loadTeacher() {
        // Sent for the current clip's vid once playback is prepared; both callbacks only delegate
        // to the base callback.
        VoiceApi.requestPlay(getContext(), voiceModel.getVoice().getVid(), HuangliBottomFragment.TAG, new HttpCallback<DailyVoiceModel.VoiceBean>() {
            @Override
            public void onSuccess(DailyVoiceModel.VoiceBean t) {
                super.onSuccess(t);

            }

            @Override
            public void onError(WeatherError e) {
                super.onError(e);
            }
        });
    }

    private void praise() {
        // 0 表示未点赞
        if (voiceModel.getVoice().getPraiseStatus() != 0) {
            Toast.makeText(getContext(), R.string.almanac_yuyin_praise_already, Toast.LENGTH_SHORT).show();
            return;
        }
        VoiceStatistics.trackLike(getContext(), voiceModel.getVoice().getTitle());

        // The like is applied before the request: e.g. 5 likes become 6 with status 1, and the
        // teacher's total also goes up by one.
        int count = voiceModel.getVoice().getPraiseCount();
        voiceModel.getVoice().setPraiseCount(count + 1);
        voiceModel.getVoice().setPraiseStatus(1);

        int teacherCount = voiceModel.getTeacher().getPraiseCount();
        voiceModel.getTeacher().setPraiseCount(teacherCount + 1);

        int newCount = voiceModel.getVoice().getPraiseCount();
        countText.setText(count > 999 ? "999+" : "" + newCount);

        praiseIcon.setImageResource(R.drawable.almanac_yuyin_paise_yes);
        // Cached before the server answers, so a rebind from cache shows the like; unpraise
        // rewrites the cache if the request fails.
        saveCache(cacheKey, GsonUtils.getGson().toJson(voiceModel));
        VoiceApi.requestPraise(getContext(), voiceModel.getVoice().getVid(), HuangliBottomFragment.TAG, new HttpCallback<DailyVoiceModel.VoiceBean>() {
            @Override
            public void onSuccess(DailyVoiceModel.VoiceBean t) {
                // A reply without a vid counts as a failed like.
                if (TextUtils.isEmpty(t.getVid())) {
                    unpraise();
                }
            }

            @Override
            public void onError(WeatherError e) {
                unpraise();
            }
        });

    }

    private void unpraise() {
        // Undoes what praise added, e.g. 6 back to 5 with status 0, and shows a network error; it
        // assumes praise ran first.
        int tmpCount = voiceModel.getVoice().getPraiseCount();
        voiceModel.getVoice().setPraiseCount(tmpCount - 1);
        voiceModel.getVoice().setPraiseStatus(0);

        int tmpTeacherCount = voiceModel.getTeacher().getPraiseCount();
        voiceModel.getTeacher().setPraiseCount(tmpTeacherCount - 1);

        int newCount = voiceModel.getVoice().getPraiseCount();
        countText.setText(tmpCount > 999 ? "999+" : "" + newCount);

        praiseIcon.setImageResource(R.drawable.almanac_yuyin_paise_no);
        saveCache(cacheKey, GsonUtils.getGson().toJson(voiceModel));
        Toast.makeText(getContext(), R.string.almanac_yuyin_praise_net_error, Toast.LENGTH_SHORT).show();
    }

    /**
     * 绑定内容
     */
    private void bindContent() {
        // Requires a model whose voice and teacher are non-null, which fetchDaily checks before
        // saving a reply.
        contentLayout.setVisibility(View.VISIBLE);
        avatarView.setImageUrl(voiceModel.getTeacher().getAvatar());
        if (voiceModel.getVoice().getPraiseStatus() == 0) {
            praiseIcon.setImageResource(R.drawable.almanac_yuyin_paise_no);
        } else {
            praiseIcon.setImageResource(R.drawable.almanac_yuyin_paise_yes);
        }
        int count = voiceModel.getVoice().getPraiseCount();
        // The raw count is shown here, without the 999+ cap used after a like.
        countText.setText("" + count);
        // Reapplies the playback label and animation on each bind.
        syncPlayState();
    }

    private void setModel(DailyVoiceModel model) {
        voiceModel = model;
        bindContent();
    }

    /**
     * 同步播放状态
     */
    private void syncPlayState() {
        // When position equals playState that state is reapplied (1 stopped with the player reset,
        // 2 playing, 3 paused). When position is 3 and differs, playing or paused becomes paused
        // and stopped stays stopped. Any other combination leaves the views alone; e.g. position 3
        // with playState 2 pauses the player.
        if (position == playState) {
            if (playState == 1) {
                showStopped();
            }
            if (position == 2) {
                showPlaying();
            }
            if (position == 3) {
                showPaused();
            }
        } else if (position == 3) {
            if (playState == 1) {
                showStopped();
            } else if (playState == 3) {
                showPaused();
            } else if (playState == 2) {
                showPaused();
            }

        }
    }

    private void pauseIfPlaying() {
        // Used before opening a web page; a paused or stopped clip is left as it is.
        if (playState == 2) {
            showPaused();
        }
    }

    /**
     * loading blocks onBindView until onFinish, so a rebind during the request does not replace
     * views the callback will use.
     */
    private void fetchDaily() {
        loading = true;
        showLoading();
        contentLayout.setVisibility(View.GONE);
        // date and contentLayout come from onBindView, so this needs a prior bind; the day is sent
        // as yyyy-MM-dd.
        String time = dateFormat.format(date.solar.getTime());
        VoiceApi.requestDaily(getContext(), time, HuangliBottomFragment.TAG, new HttpCallback<DailyVoiceModel>() {
            @Override
            public void onSuccess(DailyVoiceModel t) {
                // A reply missing its voice or teacher counts as an error and is neither cached
                // nor shown.
                if (t == null || t.getVoice() == null || t.getTeacher() == null) {
                    showError();
                } else {
                    // Saved before display so later binds within three hours skip the request.
                    saveCache(cacheKey, GsonUtils.getGson().toJson(t));

                    setModel(t);

                    showContent();
                }
            }

            @Override
            public void onError(WeatherError e) {
                showError();
            }

            @Override
            public void onFinish() {
                // Cleared on either outcome, which lets the next onBindView run.
                loading = false;
            }
        });
    }

    @Override
    public void onBindView(ViewHolder holder, Object item, int cardIndex) {
        super.onBindView(holder, item, cardIndex);
        if (loading) {
            return;
        }
        HuangLiItem c = (HuangLiItem) item;
        // mode is the value syncPlayState compares with playState.
        position = c.mode;
        date = c.data;

        contentLayout = (LinearLayout) holder.getView(R.id.almanac_yuyin_content_layout);

        avatarView = (SmartImageView) holder.getView(R.id.almanac_yuyin_avactar_iv);
        avatarView.setOnClickListener(this);

        holder.getView(R.id.almanac_yuyin_play_layout).setOnClickListener(this);
        playIcon = (ImageView) holder.getView(R.id.almanac_yuyin_play_iv);
        // The play icon's background must be an AnimationDrawable; the state methods start and
        // stop it.
        playAnimation = (AnimationDrawable) playIcon.getBackground();
        playText = (TextView) holder.getView(R.id.almanac_yuyin_play_tv);
        timeText = (TextView) holder.getView(R.id.almanac_yuyin_play_time_tv);

        praiseLayout = holder.getView(R.id.almanac_yuyin_praise_layout);
        praiseLayout.setOnClickListener(this);
        praiseIcon = (ImageView) holder.getView(R.id.almanac_yuyin_paise_iv);
        countText = (TextView) holder.getView(R.id.almanac_yuyin_paise_count_tv);

        holder.getView(R.id.almanac_yuyin_play_list_tv).setOnClickListener(this);
        holder.getView(R.id.almanac_yuyin_ask_channel_tv).setOnClickListener(this);
        holder.getView(R.id.almanac_yuyin_ask_tv).setOnClickListener(this);

        // A model kept in memory is used before the cache, so likes and play state carry over to a
        // rebind.
        if (voiceModel != null) {
            bindContent();
            showContent();
        } else {
            CacheEntity2 cache = getCacheEntry(cacheKey);
            // 缓存 3 小时内有效
            if (cache != null && !TextUtils.isEmpty(cache.getData()) && (System.currentTimeMillis() - cache.getUp_time() < 10800000L)) {
                // The age limit is 10800000 ms, which is 3 × 60 × 60 × 1000, measured against the
                // entry's up_time.
                String value = cache.getData();
                try {
                    DailyVoiceModel t = GsonUtils.getGson().fromJson(value, DailyVoiceModel.class);
                    setModel(t);
                    showContent();
                } catch (Exception e) {
                    // A cached string that fails to parse leaves the card in its error state
                    // without requesting again.
                    contentLayout.setVisibility(View.GONE);
                    showError();
                }
            } else {
                if (!isNetworkConnected()) {
                    // With no network and no fresh cache the error state is shown and no request
                    // is sent.
                    contentLayout.setVisibility(View.GONE);
                    showError();
                } else {
                    fetchDaily();
                }
            }
        }
    }

    @Override
    public void refresh() {
        // Always requests, ignoring both the model in memory and the cache.
        fetchDaily();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.almanac_yuyin_avactar_iv) {
            // Needs a loaded model; the teacher's nickname is logged before the dialog opens.
            VoiceStatistics.trackMasterClick(getContext(), voiceModel.getTeacher().getNickname());
            if (teacherDialog == null) {
                teacherDialog = YuyinTeacherDialog.newInstance(voiceModel);
            }
            teacherDialog.show(fragmentManager);
        } else if (id == R.id.almanac_yuyin_play_layout) {

            if (voiceModel != null) {
                // From stopped, a new play starts with the clip URL; the listener moves the card
                // to playing once prepared and back to stopped on error or completion.
                if (playState == 1) {
                    String url = voiceModel.getVoice().getVoiceUrl();
                    VoicePlayer.getInstance().play(url, new VoicePlayer.PlayerListener() {
                        @Override
                        public void onError2(MediaPlayer mp) {
                            showStopped();
                            Toast.makeText(getContext(), R.string.almanac_yuyin_play_net_error, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCompletion2(MediaPlayer mp) {
                            showStopped();
                        }

                        @Override
                        public void onPrepared2(MediaPlayer mp) {
                            VoiceStatistics.trackPlay(getContext());
                            showPlaying();
                            loadTeacher();
                            // Duration in whole seconds, e.g. 95500 ms gives "95″".
                            durationText = mp.getDuration() / 1000 + "″";
                        }
                    });
                } else if (playState == 2) {
                    showPaused();
                } else if (playState == 3) {
                    resumePlaying();
                }
            }

        } else if (id == R.id.almanac_yuyin_praise_layout) {

            praise();

        } else if (id == R.id.almanac_yuyin_play_list_tv) {
            VoiceStatistics.trackButtonClick(getContext(), "语音列表");
            if (listDialog == null) {
                listDialog = YuyinListDialog.newInstance(voiceModel);
            }
            listDialog.show(fragmentManager, new YuyinListDialog.OnVoicePlayListener() {
                @Override
                public void onVoicePlay() {
                    // When the list dialog reports that it played a clip, this card shows stopped
                    // and resets the shared player.
                    showStopped();
                }
            });

        } else if (id == R.id.almanac_yuyin_ask_channel_tv) {
            VoiceStatistics.trackButtonClick(getContext(), "问答频道");
            // Any playing clip is paused before the web page opens.
            pauseIfPlaying();
            AppNavigator.openWebPage(getContext(), VoiceApi.getTeacherListUrl());
        } else if (id == R.id.almanac_yuyin_ask_tv) {
            VoiceStatistics.trackButtonClick(getContext(), "我要提问");
            pauseIfPlaying();
            // The question page URL is built from the current teacher's id, so this needs a loaded
            // model.
            AppNavigator.openWebPage(getContext(), VoiceApi.getQuestionUrl(voiceModel.getTeacher().getTid()));
        }
    }
}
