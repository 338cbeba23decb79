/*
 * Assembles share actions: up to two app-specific actions, each added only when its package is
 * installed, followed by download and generic share actions that are always present.
 */
package com.gartenex.mispa.ui.artwork.items;

import com.gartenex.mispa.R;
import com.gartenex.mispa.model.FinishAction;
import com.gartenex.mispa.model.ResourceProvider;
import com.gartenex.mispa.ui.artwork.processing.PackageChecker;

import java.util.ArrayList;
import java.util.List;

public class ShareActionBuilder {

    private ResourceProvider resourceProvider;
    private PackageChecker appInstallChecker;

    public ShareActionBuilder(ResourceProvider resourceProvider, PackageChecker appInstallChecker) {
        this.resourceProvider = resourceProvider;
        this.appInstallChecker = appInstallChecker;
    }

    public List<FinishAction> getShareActions() {

        // Capacity 4 is the most entries possible; the list always holds 2 to 4 actions.
        List<FinishAction> finishActions = new ArrayList<>(4);
        String instagramPackage = "com.instagram.android";
        // Ids stay fixed (1 and 2 for the app actions, 3 for download, 4 for share) even when
        // earlier entries are skipped, so actions must be identified by id, not by position.
        if (appInstallChecker.isPackageInstalled(instagramPackage)) {
            // This action's icon comes from the installed app through the checker, while action 2
            // uses a bundled drawable.
            finishActions.add(FinishAction.create(1, appInstallChecker.getAppIcon(instagramPackage)));
        }
        String facebookPackage = "com.facebook.katana";
        if(appInstallChecker.isPackageInstalled(facebookPackage)) {
            finishActions.add(FinishAction.create(2, resourceProvider.getDrawable(R.drawable.ic_facebook)));
        }
        finishActions.add(FinishAction.create(3, resourceProvider.getDrawable(R.drawable.ic_file_download)));
        finishActions.add(FinishAction.create(4, resourceProvider.getDrawable(R.drawable.ic_share)));
        return finishActions;
    }
}
