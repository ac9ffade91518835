/*
 * Lists saved persons, showing each one's name, gender text and avatar, formatted birthday, an
 * "example" badge, and a check mark on the person whose ID matches the default person ID in
 * BaZiPrefs. Row taps and taps on a row's menu go to a PersonUpdateItemListener as positions. The
 * first row never shows its menu. setPersonMaps replaces the list and refreshes it.
 */
package oms.mmc.app.eightcharacters.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.utils.BaZiPrefs;
import oms.mmc.app.eightcharacters.utils.BirthdayFormatUtils;
import com.velviria.almanac.util.res.ResourceUtils;
import oms.mmc.user.PersonMap;

public class PersonUpdateRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;

    private List<PersonMap> personMaps;
    public PersonUpdateItemListener onItemClickListener;


    public PersonUpdateRecyclerViewAdapter(Context context, List<PersonMap> personMaps) {
        // Keeps the application context, which is used for inflation, prefs and birthday
        // formatting.
        this.context = context.getApplicationContext();
        this.personMaps = personMaps;
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * onItemClick fires for a tap on the whole row; onMenuClick fires for the row's menu, which is
     * shown only from position 1 on.
     */
    public interface PersonUpdateItemListener {
        void onItemClick(int position);

        void onMenuClick(int position);
    }


    @Override
    public int getItemCount() {
        return personMaps.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder myHolder = (ViewHolder) holder;
        PersonMap personMap = personMaps.get(position);

        //设置用户名称
        String name = personMap.getName();
        // Each text is built by filling a format string resource with the value, such as the name.
        ViewHolder.getUserName(myHolder).setText(String.format(ResourceUtils.getStringById(R.string.bazi_person_user_info_name), name));
        //设置用户性别
        int sex = personMap.getGender();
        // Gender 1 picks the male text and the male avatar below; any other value gets the female
        // text and the default avatar.
        String strSex = sex == 1 ? ResourceUtils.getStringById(R.string.eightcharacters_male) : ResourceUtils.getStringById(R.string.eightcharacters_female);
        ViewHolder.getUserSex(myHolder).setText(String.format(ResourceUtils.getStringById(R.string.bazi_person_user_info_sex), strSex));
        //设置头像
        int resId = sex == 1 ? R.drawable.bazi_person_user_head_man : R.drawable.bazi_person_user_head;
        ViewHolder.getHeader(myHolder).setImageResource(resId);
        //设置标识为例
        boolean isExample = personMap.getBoolean("key_person_is_example");
        if (isExample) {
            ViewHolder.getExampleIv(myHolder).setVisibility(View.VISIBLE);
        } else {
            ViewHolder.getExampleIv(myHolder).setVisibility(View.GONE);
        }
        //设置出生日期
        long birthUnix = personMap.getDateTime();

        // The birthday is formatted from the stored time and the person record, then wrapped in
        // the birthday format string.
        String birthday = String.format(ResourceUtils.getStringById ( R.string.bazi_person_user_info_birthday_shenggeng), new Object[]{
                BirthdayFormatUtils.formatBirthday (context, birthUnix, personMap)
        });

        ViewHolder.getUserBirthday(myHolder).setText(birthday);




        //设置选中标示
        String personid = BaZiPrefs.getDefaultPersonId(context);
        String pid = personMap.getID();
        ViewHolder.getCheckBox(myHolder).setChecked((personid.equals(pid)));
        ViewHolder.getCheckBox(myHolder).setClickable(personid.equals(pid));

        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });


        // Row 0 hides its menu, so onMenuClick can only report positions of 1 or more.
        if (position == 0) {
            ViewHolder.getMenu(myHolder).setVisibility(View.GONE);
        }else {
            ViewHolder.getMenu(myHolder).setVisibility(View.VISIBLE);
        }

        // The listener is attached even when the menu is hidden; the position is the one captured
        // at bind time.
        ViewHolder.getMenu(myHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onMenuClick(position);
                }
            }
        });


    }

    public void setOnItemClickListener(PersonUpdateItemListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Holds the new list by reference and rebinds every row.
     */
    public void setPersonMaps(List<PersonMap> data) {
        personMaps = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.bazi_person_update_item, parent, false);
        // Replaces the inflated params with full width, wrap-content height and a 1-pixel bottom
        // margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = 1;
        view.setLayoutParams(params);
        return new ViewHolder(view);
    }


    /**
     * Fields are private and reached through static getters, which onBindViewHolder uses.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView userName;
        private TextView userSex;
        private TextView userBirthday;

        private ImageView header;
        private ImageView exampleIv;
        private CheckBox checkBox;
        private LinearLayout menu;

        public ViewHolder(View view) {
            super(view);
            userName = (TextView) view.findViewById(R.id.baZiPersonUpdateUserName);
            userSex = (TextView) view.findViewById(R.id.baZiPersonUpdateUserSex);
            userBirthday = (TextView) view.findViewById(R.id.baZiPersonUpdateUserBirthday);

            checkBox = (CheckBox) view.findViewById(R.id.baZiPersonUpdateCheckBox);
            header = (ImageView) view.findViewById(R.id.baZiPersonUpdateHeader);
            exampleIv = (ImageView) view.findViewById(R.id.baZiPersonUpdateExample);
            menu  = (LinearLayout) view.findViewById(R.id.bazi_user_menu_layout);
        }

        static TextView getUserName(ViewHolder vh) {
            return vh.userName;
        }

        static TextView getUserSex(ViewHolder vh) {
            return vh.userSex;
        }

        static TextView getUserBirthday(ViewHolder vh) {
            return vh.userBirthday;
        }

        static CheckBox getCheckBox(ViewHolder vh) {
            return vh.checkBox;
        }

        static ImageView getHeader(ViewHolder vh) {
            return vh.header;
        }

        static ImageView getExampleIv(ViewHolder vh) {
            return vh.exampleIv;
        }

        static LinearLayout getMenu(ViewHolder vh) {
            return vh.menu;
        }

    }
}
