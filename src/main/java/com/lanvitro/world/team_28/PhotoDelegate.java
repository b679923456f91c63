package com.lanvitro.world.team_28;

/**
 * Implemented by the host of a full-screen photo so the photo view can ask to be dismissed.
 */
public interface PhotoDelegate {
    /**
     * Method to remove the full screen photo from the view
     */
    void onClickClose();
}
