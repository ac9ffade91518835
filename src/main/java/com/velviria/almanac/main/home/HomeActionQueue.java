/*
 * Collects integer action ids and later turns them into actions run against a HomeCopyActivity and
 * an Intent. addAction records each id once, in the order first added, and runActions maps known
 * ids to action objects and executes them in that order. The id list is kept after running, so a
 * second runActions call repeats the same actions.
 */
package com.velviria.almanac.main.home;

import android.content.Intent;

import com.velviria.almanac.main.HomeCopyActivity;

import java.util.ArrayList;
import java.util.List;

import app.push.DeepLinkParser;

public class HomeActionQueue {

    private List<Integer> actionIds;

    private static final int ACTION_EXTRA_FINISH_2 = 202;

    private static final int ACTION_DELEGATE = 203;

    private static final int ACTION_EXTRA_FINISH_3 = 204;

    /**
     * The list is created on first use, and a duplicate id is ignored, so adding 203, 202, 203
     * leaves [203, 202].
     */
    public void addAction(int id) {
        if (actionIds == null) {
            actionIds = new ArrayList<>(5);
        }
        if (!actionIds.contains(id)) {
            actionIds.add(id);
        }
    }

    public void runActions(HomeCopyActivity target, Intent intent) {
        if (actionIds != null && actionIds.size() > 0) {
            List<HomeAction> executeList = new ArrayList<>(actionIds.size());
            for (int actionId : actionIds) {
                // Ids other than 202, 203 and 204 produce no action and are skipped without error.
                if (actionId == ACTION_EXTRA_FINISH_2) {
                    executeList.add(new ExtraFinishAction());

                } else if (actionId == ACTION_DELEGATE) {
                    executeList.add(new DelegatedAction());

                } else if (actionId == ACTION_EXTRA_FINISH_3) {
                    executeList.add(new ExtraFinishAltAction());
                }
            }

            // Both arguments are checked once here, before any action runs; with either null
            // nothing executes, though the action objects were already built.
            if (target != null && intent != null) {
                for (HomeAction action : executeList) {
                    action.execute(target, intent);
                }
            }
        }
    }

    //-------------------- 具体消息处理类 --------------------------//

    private class ExtraFinishAction extends HomeAction {

        @Override
        void execute(HomeCopyActivity target, Intent intent) {
            boolean extraFinish = intent.getBooleanExtra("ext_data_6", false);
            // finish does not stop the loop in runActions, so actions queued after this one still
            // run against the finishing activity.
            if (extraFinish && target != null) {
                target.finish();
            }
        }

    }

    private class DelegatedAction extends HomeAction {

        @Override
        void execute(HomeCopyActivity target, Intent intent) {
            DeepLinkParser.handleDeepLink(target, intent);
        }

    }

    private class ExtraFinishAltAction extends HomeAction {

        @Override
        void execute(HomeCopyActivity target, Intent intent) {
            boolean extraFinish = intent.getBooleanExtra("ext_data_8", false);
            if (extraFinish && target != null) {
                target.finish();
            }
        }

    }

    private abstract class HomeAction {

        abstract void execute(HomeCopyActivity target, Intent intent);

    }

}
