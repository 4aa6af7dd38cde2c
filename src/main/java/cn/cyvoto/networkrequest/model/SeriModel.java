package cn.cyvoto.networkrequest.model;

import java.util.List;

/**
 * The same serialNumberOperateParam as CkModel, sent empty when no serial numbers are chosen.
 */
public class SeriModel extends CkModel {

    public SeriModel(String end, String fillType, String isSnAutoSelect, String begin, List<String> snList) {
        super(end, fillType, isSnAutoSelect, begin, snList);
    }
}
