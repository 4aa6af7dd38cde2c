/*
 * Has no members; an instance holds nothing but its type.
 */
package cn.cyvoto.networkrequest.model;

public class GeoModel {
}
