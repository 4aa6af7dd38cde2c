package cn.cyvoto.networkrequest.model;

/**
 * The same bill list as PendingModel.
 */
public class SubmitRecordModel extends PendingModel {
}
