package cn.cyvoto.networkrequest.model;

/**
 * The same withdrawal list as WithdrawalsAllModel.
 */
public class WithdrawalsSuccessModel extends WithdrawalsAllModel {
}
