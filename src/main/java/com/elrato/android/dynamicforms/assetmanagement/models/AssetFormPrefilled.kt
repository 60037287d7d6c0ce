/*
 * Serializable holder of values that prefill an asset form. It carries ids and names for the sub
 * project, group, system, asset tag and piping line, plus five column value pairs.
 */
package com.elrato.android.dynamicforms.assetmanagement.models

import java.io.Serializable

/**
 * Every property defaults to an empty string yet stays nullable, so callers can omit any of them
 * or pass null. Only the ten column properties are var.
 */
data class AssetFormPrefilled(
    val subProjectId: String?="",
    val subProjectName: String?="",
    val groupId: String?="",
    val groupName: String?="",
    val systemId: String?="",
    val systemname: String?="",
    val assetTagId: String?="",
    val assetTagName: String?="",
    val pipingId: String?="",
    val lineNumber: String?="",
    var columnOne: String?="",
    var columnOneSelected: String?="",
    var columnTwo: String?="",
    var columnTwoSelected: String?="",
    var columnThree: String?="",
    var columnThreeSelected: String?="",
    var columnFour: String?="",
    var columnFourSelected: String?="",
    var columnFive: String?="",
    var columnFiveSelected: String?=""
) : Serializable
