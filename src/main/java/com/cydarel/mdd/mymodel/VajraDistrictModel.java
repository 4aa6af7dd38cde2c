package com.cydarel.mdd.mymodel;

/**
 * Package-private, so it is visible only inside com.cydarel.mdd.mymodel.
 */
class VajraDistrictModel {
}
