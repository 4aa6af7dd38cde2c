package com.cydarel.mdd.photo;

import java.util.ArrayList;

/**
 * Receives the paths of the photos taken (already watermarked) by WaterMaskHelper.
 */
public interface PhotoListener {
    void onChoose(ArrayList<String> pictures);
}
