// Stand-in for codbking DatePickDialog's DateType (not served): which fields the dialog offers;
// TYPE_YMD is year, month and day.
package com.codbking.widget.bean;

public enum DateType {
    TYPE_YMD
}
