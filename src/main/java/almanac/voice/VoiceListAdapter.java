/*
 * List adapter for voice items. Each row shows an avatar, a title, a short date, play and praise
 * counts, and a play button that drives the shared VoicePlayer singleton. Taps on the play button
 * reach onItemClick2, which toggles playback and keeps the item's isPlaying flag in step with the
 * icon, so setData draws the right icon when a row is rebound. A play record is posted through
 * VoiceApi only once playback has actually started.
 */
package almanac.voice;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.calravio.yiqiwenvoice.model.DailyVoiceModel;
import com.velviria.almanac.almanac.home.fragment.HuangliBottomFragment;
import com.velviria.almanac.util.res.ResourceUtils;

import adapter.ItemAdapter;

import item.ItemConfig;

import net.jalvovia.HttpCallback;

import net.sydalor.WeatherError;

import oms.mmc.holder.MMCBaseHolder;
import oms.mmc.liba_login.widget.image.SmartImageView;

/**
 * 语音列表
 */
public class VoiceListAdapter extends ItemAdapter<DailyVoiceModel.VoiceBean, VoiceListAdapter.ViewHolder2> {

	public VoiceListAdapter( ItemConfig config) {
		super(R.layout.almanac_yuyin_list_item, config);
	}

	@Override
	protected ViewHolder2 createHolder(View view) {
		return new ViewHolder2(view);
	}

	@Override
	protected void onBindItem(final ViewHolder2 holder, DailyVoiceModel.VoiceBean data, int position) {
		// Only the play view is passed to bindViewHolder, and onItemClick2 likewise reacts only
		// when the clicked view is playView.
		bindViewHolder(holder.playView,  holder);
	}

	@Override
	public void onItemClick2(final View view, final ViewHolder2 holder) {
		if (view == holder.playView) {
			final DailyVoiceModel.VoiceBean bean = holder.getData();
			if (bean.isPlaying()) { //正在播放--->停止播放
				resetPlayState(holder);
				bean.setPlaying(false);


			} else { // 停止播放--->开始播放
				// The item config is called first with code 0, the play view and the row position,
				// and playback is requested after that.
				getConfig().call(0, holder.playView,getPosition(holder));
				VoicePlayer.getInstance().play(bean.getVoiceUrl(),new VoicePlayer.PlayerListener(){
					//播放异常--->关闭播放状态
					@Override
					public void onError2(MediaPlayer mp) {
						resetPlayState(holder);
						bean.setPlaying(false);
					}

					//播放完毕--->关闭播放状态
					@Override
					public void onCompletion2(MediaPlayer mp) {
						resetPlayState(holder);
						bean.setPlaying(false);
					}

					@Override
					public void onPrepared2(MediaPlayer mp) {
						// The pause icon and the isPlaying flag are set only once the player is
						// prepared and started, so a slow or failed load leaves the row showing
						// the play icon.
						holder.playView.setImageResource(R.drawable.almanac_yuyin_pause);
						bean.setPlaying(true);
						// Sent only after preparation succeeds, so a load that fails sends no play
						// record.
						sendPlayRecord(view.getContext(),  bean.getVid());
					}
				});


			}
		}
	}

	/**
	 * 停止播放
	 */
	private void resetPlayState( ViewHolder2 holder) {
		// Resetting the shared player stops whatever item it was playing, then the play icon is
		// restored; the caller clears the item's flag.
		VoicePlayer.getInstance().reset();
		holder.playView.setImageResource(R.drawable.almanac_yuyin_play);
	}

	private void sendPlayRecord(Context context,final  String vid) {
		// Uses HuangliBottomFragment.TAG as the request tag, so VoiceApi.cancel with that tag also
		// drops these reports; both callbacks only defer to the base callback.
		VoiceApi.requestPlay(context, vid, HuangliBottomFragment.TAG,
				new HttpCallback<DailyVoiceModel.VoiceBean>() {
					@Override
					public void onSuccess(DailyVoiceModel.VoiceBean result) {
						super.onSuccess(result);
					}

					@Override
					public void onError(WeatherError error) {
						super.onError(error);
					}
				});
	}


	class ViewHolder2 extends MMCBaseHolder<DailyVoiceModel.VoiceBean>  {

		private SmartImageView avatarView;
		private TextView descView;
		private TextView dateView;
		private TextView listenedView;
		private TextView praiseView;
		private ImageView playView;

		public ViewHolder2(View view) {
			super( view);
			avatarView = (SmartImageView) view.findViewById(R.id.almanac_yuyin_item_avactar);
			descView = (TextView) view.findViewById(R.id.almanac_yuyin_item_desc);
			dateView = (TextView) view.findViewById(R.id.almanac_yuyin_item_date);
			listenedView = (TextView) view.findViewById(R.id.almanac_yuyin_item_listened);
			praiseView = (TextView) view.findViewById(R.id.almanac_yuyin_item_paise);
			playView = (ImageView) view.findViewById(R.id.almanac_yuyin_item_play);
		}
		@Override
		public void setData(DailyVoiceModel.VoiceBean data) {
			 avatarView.setImageUrl(data.getTavatar());
			descView.setText(data.getTitle());
			String showAt = data.getShowAt();
			// A value of three dash-separated parts, a-b-c, is trimmed to b-c; a value with any
			// other number of parts is shown as received.
			String[] ss = showAt.split("[-]");
			if (ss.length == 3) {
				showAt = ss[1] + "-" + ss[2];
			}
			dateView.setText(showAt);
			int listened = data.getPlayCount();
			int praiseNum = data.getPraiseCount();

			// Counts above 9999 are capped in the label: 10000 shows "9999+", while 9999 is shown
			// as is.
			listenedView.setText(listened > 9999 ? "9999+" : listened + "");
			praiseView.setText(praiseNum > 9999 ? "9999+" : praiseNum + "");
			if (data.getPraiseStatus() == 0) { // 点赞状态(0:未点赞 1:已点赞)
				Drawable praiseNo2 = ResourceUtils.getResources2()
						.getDrawable(R.drawable.almanac_yuyin_paise_no_small);
				// Bounds must be set by hand, because setCompoundDrawables draws nothing for a
				// drawable whose bounds are empty.
				praiseNo2.setBounds(0, 0, praiseNo2.getMinimumWidth(), praiseNo2.getMinimumHeight());
				praiseView.setCompoundDrawables(praiseNo2, null, null, null);
			} else {

				Drawable praiseNo2 = ResourceUtils.getResources2()
						.getDrawable(R.drawable.almanac_yuyin_paise_yes_small);
				praiseNo2.setBounds(0, 0, praiseNo2.getMinimumWidth(), praiseNo2.getMinimumHeight());
				praiseView.setCompoundDrawables(praiseNo2, null, null, null);

			}
			if (data.isPlaying()) { // 是否正在播放
				playView.setImageResource(R.drawable.almanac_yuyin_pause);
			} else {

				playView.setImageResource(R.drawable.almanac_yuyin_play);
			}
		}
	}
}
