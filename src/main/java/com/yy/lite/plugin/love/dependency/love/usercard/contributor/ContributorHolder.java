/*
 * Fills one row of a contributor ranking list. updateItem sets a rank badge and circle color for
 * ranks 1 to 3. It then either shows an empty slot with a placeholder name, rank background and
 * score, or requests the user's profile from UserInfoService and fills name, avatar and score when
 * the answer comes back. boundItem ties each asynchronous answer to the item the holder currently
 * shows. initData must run before any score is formatted, because formatScore uses numberFormat.
 */
package com.yy.lite.plugin.love.dependency.love.usercard.contributor;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.yy.base.logger.MLog;
import com.yy.base.utils.DontProguardClass;
import com.yy.lite.plugin.love.R;
import com.yy.lite.plugin.love.dependency.love.ui.recyclerviewbase.BaseAdapterData;
import com.yy.lite.plugin.love.dependency.love.ui.recyclerviewbase.BaseRecyclerAdapter;
import com.yy.lite.plugin.love.dependency.love.ui.recyclerviewbase.BaseViewHolder;
import com.yy.lite.plugin.love.dependency.love.ui.widgets.CircleView;
import com.yy.lite.plugin.love.dependency.love.ui.widgets.NormalCircleImageView;
import com.yy.lite.plugin.love.dependency.platformchannel.ServiceChannelHolder;
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.UserInfoService;
import com.yy.mobile.gen.model.UserInfo;

import java.text.DecimalFormat;

@DontProguardClass
public class ContributorHolder extends BaseViewHolder {

    private NormalCircleImageView avatarView;
    private TextView nameText;
    private TextView scoreText;
    private ImageView rankIcon;
    private ImageView amethystIcon;
    private CircleView rankCircle;

    /**
     * At most one decimal, with a trailing zero dropped: 12345 / 10000.0 formats as "1.2" and
     * 20000 / 10000.0 as "2".
     */
    private DecimalFormat numberFormat;

    // The item bound last; a user info answer for an earlier item is dropped.
    private ContributorItem boundItem;

    /**
     * Its view type is the same layout id that getViewType returns, which pairs this data with
     * this holder.
     */
    @DontProguardClass
    public static class ContributorItem implements BaseAdapterData {

        @Override
        public int getItemViewType() {
            return R.layout.lv_love_contri_dialog_item;
        }

        private int rank;
        private int score;
        private long userId;
    }

    @DontProguardClass
    public static class PositionedItem {
        public int position;
        public ContributorItem item;
    }


    @Override
    public void initViews() {
        avatarView = itemView.findViewById(R.id.love_contributor_avatar);
        nameText = itemView.findViewById(R.id.love_contributor_name);
        scoreText = itemView.findViewById(R.id.love_contributor_score);
        rankIcon = itemView.findViewById(R.id.love_contributor_rank_icon);
        amethystIcon = itemView.findViewById(R.id.love_contributor_amethyst_icon);
        rankCircle = itemView.findViewById(R.id.love_contributor_rank_circle);
    }

    @Override
    public void initData() {
        numberFormat = new DecimalFormat("#.#");
    }

    @SuppressLint("CheckResult")
    @Override
    public void bindData(BaseAdapterData o, int position) {
        // Any other BaseAdapterData type passed here throws ClassCastException.
        updateItem((ContributorItem) o, position);
    }

    @Override
    public void onRecycled() {
        super.onRecycled();

    }

    private void showAmethyst(ContributorItem item) {
        // The icon is shown for any nonzero userId, while the empty-slot test in updateItem uses
        // userId <= 0.
        if (item.userId != 0) {
            amethystIcon.setImageResource(R.drawable.love_amethyst_icon);
        } else {
            amethystIcon.setImageDrawable(null);
        }
    }

    /**
     * Returns a placeholder for ranks 1 to 3 and null otherwise; null clears the avatar.
     */
    private Drawable getRankDrawable(final int ranking) {
        Drawable rankBg = null;

        if (1 == ranking) {
            rankBg = getContext().getResources().getDrawable(R.drawable.love_contributor_empty1);
        } else if (2 == ranking) {
            rankBg = getContext().getResources().getDrawable(R.drawable.love_contributor_empty2);
        } else if (3 == ranking) {
            rankBg = getContext().getResources().getDrawable(R.drawable.love_contributor_empty3);
        }

        return rankBg;
    }

    @SuppressLint("CheckResult")
    public void updateItem(ContributorItem item, int position) {
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug("ContributorHolder", "updateItem %s,%d", position, item.userId);
        }

        // Set before the request so the callback can compare by reference and ignore answers for
        // items bound earlier.
        boundItem = item;
        showAmethyst(item);

        long userId = item.userId;
        switch (item.rank) {
            case 1:
                rankIcon.setImageResource(R.drawable.love_contributor_top1);
                rankCircle.setColor(Color.parseColor("#FF9022"));
                break;
            case 2:
                rankIcon.setImageResource(R.drawable.love_contributor_top2);
                rankCircle.setColor(Color.parseColor("#CC52FF"));
                break;
            case 3:
                rankIcon.setImageResource(R.drawable.love_contributor_top3);
                rankCircle.setColor(Color.parseColor("#5786FF"));
                break;
            default:
                // Ranks other than 1 to 3 clear the badge icon but do not change rankCircle's
                // color.
                rankIcon.setImageDrawable(null);
        }

        // A userId of 0 or below marks a slot with no contributor.
        boolean emptyRank = userId <= 0;
        if (emptyRank) {
            nameText.setText("虚位以待");
            Drawable rankBg = getRankDrawable(item.rank);

            avatarView.setImageDrawable(rankBg);
            setScoreText(item.score, scoreText);
        } else {
            // Name, avatar and score are set only when the user info callback arrives, and only if
            // the holder still shows this item.
            ServiceChannelHolder.getService().getService(UserInfoService.class).requestUserInfo(userId, (userInfo -> {
                if (item == boundItem) {
                    onPersonInfoLoaded(item, userInfo);
                }
            }));
        }
    }

    private void onPersonInfoLoaded(ContributorItem item, UserInfo userInfo) {
        MLog.debug("ContributorHolder","reqPersonInfoNew");

        if (userInfo == null) {
            // With no user info the avatar is cleared, the name is left as it was, and the score
            // is still shown.
            avatarView.setImageDrawable(null);
        } else {
            MLog.debug("ContributorHolder", "userInfo %s", userInfo.nickname);
            String avatarUrl = userInfo.avatarUrl;
            MLog.debug("ContributorHolder", "avatarUrl %s", avatarUrl);

            // Glide loads the URL asynchronously into the circular view, whose setImageDrawable
            // override converts the result to a bitmap.
            Glide.with(getContext()).load(avatarUrl).into(avatarView);

            nameText.setText(userInfo.nickname);
        }

        setScoreText(item.score, scoreText);
    }

    private void setScoreText(int score, TextView textView) {
        // A score of 0 or below shows as empty text.
        String stringShow = score > 0 ? formatScore(score) : "";
        textView.setText(stringShow);
    }


    /**
     * Below 10000 the plain digits are shown; below 100 million the value is shown in units of 万
     * (56789 gives "5.7万"); above that in units of 亿 (123456789 gives "1.2亿").
     */
    private String formatScore(int score) {
        if (score < 10000 && score > 0) {
            return score + "";
        } else if (score < 100000000) {
            return numberFormat.format(score / 10000.0) + "万";
        } else {
            return numberFormat.format(score / 100000000.0) + "亿";
        }
    }

    @Override
    public int getViewType() {
        return R.layout.lv_love_contri_dialog_item;
    }

    /**
     * Protected, so instances are created by the adapter machinery rather than by arbitrary
     * callers.
     */
    protected ContributorHolder(View itemView, BaseRecyclerAdapter adapter) {
        super(itemView, adapter);
    }
}
