package com.cydarel.mdd.act;

/**
 * 忘记密码, opened from the SMS sign-in screen (extras "title" and "tag" = "exit"). It is the same
 * phone + SMS code + new password screen as FindPwdActivity.
 */
public class FindLoginPwdAct extends FindPwdActivity {
}
