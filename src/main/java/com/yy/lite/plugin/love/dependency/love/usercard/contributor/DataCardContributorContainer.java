/*
 * Hands contributor rank data to a pluggable layout manager: setDataSource runs the list through
 * the converter and passes the result to inflateData. setDataSource does nothing beyond logging
 * unless both the layout manager and the converter are set. Detaching from the window calls
 * release on the manager.
 */
package com.yy.lite.plugin.love.dependency.love.usercard.contributor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yy.base.logger.MLog;

import java.util.List;

public class DataCardContributorContainer extends RelativeLayout {

    @Nullable
    private ContributorLayoutManager layoutManager;

    @Nullable
    private ContributorConverter dataConverter;

    public void setContributorLayoutManager(@NonNull ContributorLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setDataSource(List<ContributorRank> data) {
        MLog.info("DataCardContributorContainer", "setDataSource");
        if (layoutManager != null && dataConverter != null) {
            layoutManager.inflateData(dataConverter.convert(data));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (layoutManager != null) {
            // The reference is kept after release, so a later setDataSource still reaches the same
            // manager.
            layoutManager.release();
        }
    }

    public DataCardContributorContainer(Context context) {
        super(context);
    }

    public DataCardContributorContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DataCardContributorContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
