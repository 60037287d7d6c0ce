/*
 * Holds the app's shared constants as members of a companion object: MIME types, HTML table-row
 * templates, topic names, bundle and argument keys, type and event strings, API paths, date
 * patterns, request codes and a few mutable values. Callers fill the templates by replacing each
 * {token} with text. The rowspan tokens must become numbers. A full row whose leading cells span N
 * rows is followed by shorter rows that leave those spanned columns out. The site table is built
 * from a header template, then activity rows, then a footer template, in that order. The var
 * members are process-wide state that every caller shares.
 */
package com.elrato.android.utils

/**
 * Turns off unused-declaration warnings for the whole class, so constants that no caller reads are
 * not flagged. The class body holds only the companion object, so an instance adds nothing beyond
 * what the companion already exposes.
 */
@Suppress("unused")
class ElratoConstants {

    /**
     * const val members are inlined into every call site at compile time, so a changed value
     * reaches only code that is recompiled. Members are read as ElratoConstants.name, with no
     * instance needed. Some callers name the holder: ElratoConstants.accessor.name.
     */
    companion object accessor {
        // Last sync progress in percent, as broadcast by the sync service to the sync bars.
        var BROADCASTED_SYNC_PERCENTAGE: Int = 0

        // --- MIME types ---
        const val jpegMimeType = "image/jpeg"
        /**
         * This string differs from jpegMimeType by one letter. A check that must accept both
         * spellings has to compare against each of them, because string equality treats them as
         * different values.
         */
        const val jpgMimeType  = "image/jpg"
        const val pngMimeType  = "image/png"
        const val pdfMimeType  = "application/pdf"
        /**
         * The legacy spreadsheet type and the xlsx type below are unrelated strings. A file is
         * matched by exact text, so each format needs its own comparison.
         */
        const val xlsMimeType  = "application/vnd.ms-excel"
        const val xlsxMimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        const val docxMimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        const val mp4MimeType  = "video/mp4"
        const val mpegAudioMimeType = "audio/mpeg"

        // --- HTML table templates ---
        const val simpleFeatureRowTemplate =
            "<tr><td>{feature_type}</td><td>{feature_id}</td><td>{feature_size}</td><td>{is_anomaly}</td><td>{ft_additional_notes}</td><td>{attachments}</td></tr>"
        /**
         * This row has 16 cells. Its first cell spans {count} rows, so the rows after it in that
         * group must leave out the line-number column and give 15 cells, which is
         * plainFeatureRowTemplate's layout. Tokens that contain a dot, such as {previous.min_wt},
         * are one token and must be matched with the dot included.
         */
        const val ccFeatureRowTemplate =
            "<tr><td rowspan=\"{count}\">{line_number}</td><td>{feature_type}</td><td>{feature_id}</td><td>{feature_size}</td><td>{nwt}</td><td>{conc}</td><td>{m_awt}</td><td>{previous.min_wt}</td><td>{previous.max_wt}</td><td>{previous.avg_wt}</td><td>{min_wt}</td><td>{max_wt}</td><td>{avg_wt}</td><td>{is_anomaly}</td><td>{ft_additional_notes}</td><td>{attachments}</td></tr>"
        /**
         * The first seven cells match ccFeatureRowTemplate. The six previous and current wt
         * columns are replaced by {t1} to {t4}, which gives 14 cells, so the table header used
         * with this row needs 14 columns.
         */
        const val ccFeatureTimedRowTemplate =
            "<tr><td rowspan=\"{count}\">{line_number}</td><td>{feature_type}</td><td>{feature_id}</td><td>{feature_size}</td><td>{nwt}</td><td>{conc}</td><td>{m_awt}</td><td>{t1}</td><td>{t2}</td><td>{t3}</td><td>{t4}</td><td>{is_anomaly}</td><td>{ft_additional_notes}</td><td>{attachments}</td></tr>"
        /**
         * This is ccFeatureTimedRowTemplate without the spanning line-number cell, so it has 13
         * cells. That fits a row that sits under a timed row's {count} span.
         */
        const val viFeatureTimedRowTemplate =
            "<tr><td>{feature_type}</td><td>{feature_id}</td><td>{feature_size}</td><td>{nwt}</td><td>{conc}</td><td>{m_awt}</td><td>{t1}</td><td>{t2}</td><td>{t3}</td><td>{t4}</td><td>{is_anomaly}</td><td>{ft_additional_notes}</td><td>{attachments}</td></tr>"
        /**
         * This row has 15 cells, which is ccFeatureRowTemplate minus its spanned first cell. For
         * example, with {count} = 3 the table has one cc row followed by two of these rows, and
         * the line-number cell covers all three.
         */
        const val plainFeatureRowTemplate =
            "<tr><td>{feature_type}</td><td>{feature_id}</td><td>{feature_size}</td><td>{nwt}</td><td>{conc}</td><td>{m_awt}</td><td>{previous.min_wt}</td><td>{previous.max_wt}</td><td>{previous.avg_wt}</td><td>{min_wt}</td><td>{max_wt}</td><td>{avg_wt}</td><td>{is_anomaly}</td><td>{ft_additional_notes}</td><td>{attachments}</td></tr>"
        /**
         * This row has 7 cells, with the line number spanning {count}. Rows inside that span need
         * the remaining 6 columns, the same layout as simpleFeatureRowTemplate.
         */
        const val seFeatureSimpleRowTemplate =
            "<tr><td rowspan=\"{count}\">{line_number}</td><td>{feature_type}</td><td>{feature_id}</td><td>{feature_size}</td><td>{is_anomaly}</td><td>{ft_additional_notes}</td><td>{attachments}</td></tr>"
        /**
         * This row has 8 cells. The piping id, piping notes, anomaly flag and attachments each
         * span {count} rows, and the other four cells change per row. With {count} = 3, one of
         * these rows is followed by two pipingCcShortRowTemplate rows, which give exactly those
         * four cells.
         */
        const val pipingCcRowTemplate =
            "<tr><td rowspan=\"{count}\">{piping_id}</td><td rowspan=\"{count}\">{piping.additional_notes}</td><td rowspan=\"{count}\">{is_anomaly}</td><td>{feature_from_id} to {feature_to_id}</td><td>{code_id}</td><td>{level_id}</td><td>{ft_additional_notes}</td><td rowspan=\"{count}\">{attachments}</td></tr>"
        /**
         * This row has 4 cells. The first cell puts two feature ids in one cell, joined by the
         * literal word "to".
         */
        const val pipingCcShortRowTemplate =
            "<tr><td>{feature_from_id} to {feature_to_id}</td><td>{code_id}</td><td>{level_id}</td><td>{ft_additional_notes}</td></tr>"
        /**
         * The stored text writes CC in capitals while the constant name does not. Lookups are
         * case-sensitive and go by the string, so readers and writers must both use this constant.
         */
        const val cyvaTraCcFeatureKey = "cyvaTraCCFeature"
        const val cyvaTraCcPipingKey = "cyvaTraCCPiping"
        const val cyvaTraMiscKey = "cyvaTraMisc"
        /**
         * Topic names are plain strings. Two places that must meet on one topic do so only when
         * the text is identical, and reusing these constants keeps the text equal.
         */
        const val cyvaTraPipelineTopic = "cyvaTra-pipeline"
        const val cyvaTraCcTopic = "cyvaTra-cc"
        const val cyvaTraCcFeaturesTopic = "cyvaTra-cc-features"
        const val cyvaTraCcPipingTopic = "cyvaTra-cc-piping"
        const val cyvaTraSeTopic = "cyvaTra-se"
        const val cyvaTraSeFeaturesTopic = "cyvaTra-se-features"
        const val cyvaTraMiscTopic = "cyvaTra-misc"
        /**
         * Unlike its neighbours, this name has no cyvaTra- prefix. Code that picks topics by that
         * prefix would not match it.
         */
        const val viFeaturesTopic = "vi-features"
        const val cyvaTraWkFeatureTopic = "cyvaTra-wk-feature"
        const val cyvaTraWkEquipmentTopic = "cyvaTra-wk-equipment"
        const val cyvaTraWkRouteTopic = "cyvaTra-wk-route"
        const val cyvaTraCcmCouponTopic = "cyvaTra-ccm-coupon"
        const val cyvaTraCcmCathodicTopic = "cyvaTra-ccm-cathodic"
        const val cyvaTraCcmChemicalTopic = "cyvaTra-ccm-chemical"
        const val cyvaTraCcmSamplingTopic = "cyvaTra-ccm-sampling"

        /**
         * This row has 4 cells. The requirement id and the attachments span {count} rows, and the
         * middle two cells change per row. With {count} = 2, one of these rows is followed by one
         * questionAnswersRowTemplate row with its 2 cells.
         */
        const val requirementRowTemplate =
            "<tr><td rowspan=\"{count}\">{row_requirement_id}</td><td>{question_answers}</td><td>{ft_additional_notes}</td><td rowspan=\"{count}\">{attachments}</td></tr>"

        /**
         * This template is a paragraph, not a table row. {attach.name} is a single token that
         * includes the dot.
         */
        const val referToAttachmentTemplate =
            "<p>Refer to {attach.name}</p>"

        /**
         * This row has 2 cells, which fill the unspanned middle columns of requirementRowTemplate
         * for every row after the first.
         */
        const val questionAnswersRowTemplate =
            "<tr><td>{question_answers}</td><td>{ft_additional_notes}</td></tr>"

        /**
         * The stored key is all lowercase, unlike the constant name. Bundle and map lookups
         * compare the exact text.
         */
        const val isIntroductionMediaKey = "isintroductionmedia"
        /**
         * This row has 18 cells, and the first five span {count}. The 13 cells of
         * couponReadingRowTemplate fit the rows under that span. Two cells join their values with
         * a literal ampersand, and one joins them with a slash, so each pair shows in a single
         * column.
         */
        const val couponFullRowTemplate =
            "<tr><td rowspan=\"{count}\">{coupon_id}</td><td rowspan=\"{count}\">{asset_tag_name}</td><td rowspan=\"{count}\">{line_number}</td><td rowspan=\"{count}\">{pid}</td><td rowspan=\"{count}\">{coupon_tag_holder}/{probe_technology}</td><td>{coupon_type_id}&{material_id}</td><td>{data_logger}&{probe_type_model}</td><td>{activity_name}</td><td>{coupon_serial_no}</td><td>{install_date}</td><td>{retrieval_date}</td><td>{install_weight}</td><td>{retrieval_weight}</td><td>{weight_after_cleaning}</td><td>{deepest_pit}</td><td>{is_anomaly}</td><td>{additional_notes}</td><td>{attachments}</td></tr>"
        /**
         * The key "assetComponent" and assetComponentTopic's "asset-component" are different
         * strings, so they cannot be used in place of each other.
         */
        const val assetComponentKey = "assetComponent"
        /**
         * This row has 10 cells. Each {no_value_bg_styleN} token sits inside an opening td tag, so
         * its replacement becomes attribute text on that cell, such as a style attribute, or
         * nothing. rowspan={span_c} has no quotes. HTML allows an unquoted attribute value only if
         * it has no spaces or quotes, so the replacement must be a bare number.
         */
        const val readingsSpannedRowTemplate =
            "<tr><td>{date}</td><td>{kp}</td><td>{facility}</td><td {no_value_bg_style1}>{value1}</td><td {no_value_bg_style2}>{value2}</td><td {no_value_bg_style3}>{value3}</td><td {no_value_bg_style4}>{value4}</td><td>{is_anomaly}</td><td>{additional_notes}</td><td rowspan={span_c}>{attachments}</td></tr>"
        const val assetComponentTopic = "asset-component"

        /**
         * This holds the scheme and host with no trailing slash.
         */
        const val appHomeUrl = "https://app.example"

        /**
         * This row has 19 cells. {system_name}:{plant} spans {count_1}, a separate outer count,
         * while the next five cells span {count}. The column after retrieval weight is an empty
         * cell rather than a token, so that column stays blank in this layout.
         */
        const val couponSimpleRowTemplate = "<tr><td rowspan=\"{count_1}\">{system_name}:{plant}</td><td rowspan=\"{count}\">{coupon_id}</td><td rowspan=\"{count}\">{asset_tag_name}</td><td rowspan=\"{count}\">{line_number}</td><td rowspan=\"{count}\">{pid}</td><td rowspan=\"{count}\">{coupon_tag_holder}/{probe_technology}</td><td>{coupon_type_id}&{material_id}</td><td>{data_logger}&{probe_type_model}</td><td>{activity_name}</td><td>{coupon_serial_no}</td><td>{install_date}</td><td>{retrieval_date}</td><td>{install_weight}</td><td>{retrieval_weight}</td><td></td><td>{deepest_pit}</td><td>{is_anomaly}</td><td>{additional_notes}</td><td>{attachments}</td></tr>"

        /**
         * bundleInspectionWkEquipmentPositionKey shares this prefix but is a different string.
         * Each lookup must use the exact constant it was stored under.
         */
        const val bundleInspectionWkEquipmentKey = "BUNDLE_INSPECTION_WKEquipment"
        const val inspectionResultKey = "inspectionResult"

        /**
         * This row has 8 cells. The activity name and the two procedure cells span
         * {count_level_1}, and the remaining five match casingRowTemplate. The whole row is
         * samplingFullRowTemplate minus its four {count_level_2} cells.
         */
        const val anodeRowTemplate = "<tr><td rowspan=\"{count_level_1}\">{activity_name}</td><td rowspan=\"{count_level_1}\">{sampling_procedure}</td><td rowspan=\"{count_level_1}\">{analysis_procedure}</td><td>{date}</td><td>{value}</td><td>{is_anomaly}</td><td>{additional_notes}</td><td>{attachments}</td></tr>"

        /**
         * This row has 10 cells. Only the first three span {count}, and the other seven change per
         * row.
         */
        const val samplingProcedureRowTemplate = "<tr><td rowspan=\"{count}\">{system_name}:{plant}</td><td rowspan=\"{count}\">{sampling_id}</td><td rowspan=\"{count}\">{asset_tag_name}</td><td>{line_number}</td><td>{activity_name}</td><td>{sampling_procedure}</td><td>{analysis_procedure}</td><td>{is_anomaly}</td><td>{additional_notes}</td><td>{attachments}</td></tr>"
        /**
         * This row has 18 cells, laid out like couponFullRowTemplate. The activity and notes cells
         * take their own unquoted spans, {activity_span} and {comment_span}, so they can cover a
         * different number of rows than {count}. Rows under those spans must leave out the spanned
         * columns.
         */
        const val couponSpannedRowTemplate = "<tr><td rowspan=\"{count}\">{coupon_id}</td><td rowspan=\"{count}\">{asset_tag_name}</td><td rowspan=\"{count}\">{line_number}</td><td rowspan=\"{count}\">{pid}</td><td rowspan=\"{count}\">{coupon_tag_holder}/{probe_technology}</td><td>{coupon_type_id}&{material_id}</td><td>{data_logger}&{probe_type_model}</td><td rowspan={activity_span}>{activity_name}</td><td>{coupon_serial_no}</td><td>{install_date}</td><td>{retrieval_date}</td><td>{install_weight}</td><td>{retrieval_weight}</td><td>{weight_after_cleaning}</td><td>{deepest_pit}</td><td>{is_anomaly}</td><td rowspan={comment_span}>{additional_notes}</td><td>{attachments}</td></tr>"
        const val titleKey = "title"
        /**
         * This is a val, not a const. It is read through the companion's getter at run time rather
         * than inlined into callers, and its value contains spaces.
         */
        val docsFolderName: String = "Elrato Prod docs"
        /**
         * This row has 9 cells. Only the first two span {count}, so every following row in the
         * group gives the remaining seven.
         */
        const val couponAnomalyRowTemplate = "<tr><td rowspan=\"{count}\">{system_name}:{plant}</td><td rowspan=\"{count}\">{coupon_id}</td><td>{asset_tag_name}</td><td>{line_number}</td><td>{pid}</td><td>{coupon_tag_holder}/{probe_technology}</td><td>{is_anomaly}</td><td>{additional_notes}</td><td>{attachments}</td></tr>"
        /**
         * couponType, blankCouponType and siteCouponType are three distinct strings. A check for
         * one does not match the others.
         */
        const val couponType = "coupon"

        /**
         * This row has 19 cells and uses three levels of span. {count_1} covers the system cell,
         * {count} covers the next five, and the per-column tokens {activity_span}, {isAn_span},
         * {comment_span} and {attahc_span} cover their own cells. Each token must be matched
         * exactly as spelled here.
         */
        const val couponRowTemplate = "<tr><td rowspan=\"{count_1}\">{system_name}:{plant}</td><td rowspan=\"{count}\">{coupon_id}</td><td rowspan=\"{count}\">{asset_tag_name}</td><td rowspan=\"{count}\">{line_number}</td><td rowspan=\"{count}\">{pid}</td><td rowspan=\"{count}\">{coupon_tag_holder}/{probe_technology}</td><td>{coupon_type_id}&{material_id}</td><td>{data_logger}&{probe_type_model}</td><td rowspan={activity_span}>{activity_name}</td><td>{coupon_serial_no}</td><td>{install_date}</td><td>{retrieval_date}</td><td>{install_weight}</td><td>{retrieval_weight}</td><td>{weight_after_cleaning}</td><td>{deepest_pit}</td><td rowspan={isAn_span}>{is_anomaly}</td><td rowspan={comment_span}>{additional_notes}</td><td rowspan={attahc_span}>{attachments}</td></tr>"

        /**
         * This row has 5 cells: date, value, anomaly, notes and attachments. It is the innermost
         * layout under anodeRowTemplate and samplingFullRowTemplate.
         */
        const val casingRowTemplate =
            "<tr><td>{date}</td><td>{value}</td><td>{is_anomaly}</td><td>{additional_notes}</td><td>{attachments}</td></tr>"

        /**
         * CCM Rows
         */
        const val readingsRowTemplate = "<tr><td>{datetime}</td><td>{oil_flow}</td><td>{water_flow}</td><td>{gas_flow}</td><td>{liquid.dose_asfound}</td><td>{liquid.dose_asfound_conc}</td><td>{gas.dose_asfound}</td><td>{gas.dose_asfound_conc}</td><td>{liquid.dose_asleft}</td><td>{liquid.dose_asleft_conc}</td><td>{gas.dose_asleft}</td><td>{gas.dose_asleft_conc}</td><td>{daytank_current}</td><td>{stocks_current}</td><td>{stocks_remaining}</td><td>{tank_refill}</td><td>{tank_drop}</td><td>{consumption}</td><td>{consumption_conc}</td><td>{skid_op}</td><td>{pump_calibration}</td><td>{gauge_calibration}</td><td>{is_anomaly}</td><td>{additional_notes}</td><td>{attachments}</td></tr>"
        /**
         * This row has 9 cells. The system and chemical id span {count}, and each following row
         * gives the remaining seven.
         */
        const val chemicalStageRowTemplate = "<tr><td rowspan=\"{count}\">{system_name}:{plant}</td><td rowspan=\"{count}\">{chemical_id}</td><td>{asset_tag_name}</td><td>{stage}</td><td>{chemical_type}</td><td>{chemical_trade_name}</td><td>{is_anomaly}</td><td>{additional_notes}</td><td>{attachments}</td></tr>"

        /**
         * The request codes in this class are all distinct values. A new code that repeats one of
         * them could not be told apart from it by value.
         */
        const val equipmentPositionRequestCode = 330
        const val bundleInspectionWkEquipmentPositionKey = "BUNDLE_INSPECTION_WKEquipment_POSTION"
        const val bundleInspectionResultPiplineKey = "BUNDLE_INSPECTION_RESULT_PIPLINE"
        /**
         * Each "Title Text" constant is a different string from the matching title constant
         * without that suffix, so the two are not interchangeable.
         */
        const val vesselsTankTitleText = "Vessels Tank Title"
        const val storageTanksTitleText = "Storage Tanks Title"
        const val storageTanksTitle = "Storage Tanks"//storageTanksTitle
        const val storageTanksRequestCode = 301
        const val vesselsHeatExchangersTitle = "Vessels and Heat Exchangers"//vesselsHeatExchangerTitle
        const val vesselsHeatExchangersTitleText = "Vessels and Heat Exchangers Title"
        const val vesselsHeatExchangersRequestCode = 199
        const val vesselsTankTitle = "Vessels tank"//vesselsTankTitle
        const val vesselsTankRequestCode = 300
        const val vesselsRequestCode = 200


        const val showMoreIconKey = "showMoreIcon"
        const val disableSortKey = "disableSort"
        const val disableFilterKey = "disableFilter"
        const val isForCreateTaskKey = "isForCreateTask"
        const val isForHistoryKey = "isForHistory"
        const val multipleSelectionTypeKey = "multipleSelectionType"
        const val timerKey = "timer"
        const val singleSelectionTypeKey = "singleSelectionType"
        const val disableAddAssetKey = "disableAddAsset"
        const val isDisabledKey = "isDisabled"
        const val multipleAssetWorkpackSeType = "multi_asset_workpack_se"
        const val bundleGoToDashboardKey = "BUNDLE_GOTODASHBOARD"

        /**
         * This pattern is the same string as serverDatePattern. MM is the month and mm would be
         * minutes. yyyy is the calendar year.
         */
        const val isoDatePattern = "yyyy-MM-dd"

        const val multipleAssetWorkpackCcType = "multi_asset_workpack_cc"
        /**
         * The blank_ strings are separate values from the type names without the prefix, so a
         * blank_cc value never equals ccType.
         */
        const val blankSeType = "blank_se"
        const val blankChemicalType = "blank_chemical"

        const val anomalyType = "anomaly"
        const val miscType = "misc"
        const val samplingType = "sampling"
        const val anodeMeasurementsType = "anode_measurements"
        const val potentialReadingsType = "potential_readings"
        const val siteSamplingType = "site_sampling"
        const val utType = "ut"
        const val viType = "vi"
        const val rtType = "rt"
        const val chemicalType = "chemical"
        const val trCurrentType = "trcurrent"
        const val acInterferenceType = "ac_interference"
        /**
         * This pattern has a comma and a space between the date and the time. HH is the 24-hour
         * clock and there are no seconds. Text parsed with it must contain the comma, or parsing
         * fails.
         */
        const val isoDateHourPattern = "yyyy-MM-dd, HH:mm"
        const val potentialType = "potential"
        const val oneItemType = "oneitem"
        const val blankCathodicType = "blank_cathodic"
        const val blankSamplingType = "blank_sampling"
        const val blankCouponType = "blank_coupon"
        const val cathodicType = "cathodic"
        /**
         * This row has 13 cells, which is couponRowTemplate without its system cell and its five
         * {count} cells. It keeps the per-column span tokens, so it can start a new activity group
         * inside a coupon's span.
         */
        const val couponTimedRowTemplate = "<tr><td>{coupon_type_id}&{material_id}</td><td>{data_logger}&{probe_type_model}</td><td rowspan={activity_span}>{activity_name}</td><td>{coupon_serial_no}</td><td>{install_date}</td><td>{retrieval_date}</td><td>{install_weight}</td><td>{retrieval_weight}</td><td>{weight_after_cleaning}</td><td>{deepest_pit}</td><td rowspan={isAn_span}>{is_anomaly}</td><td rowspan={comment_span}>{additional_notes}</td><td rowspan={attahc_span}>{attachments}</td></tr>"
        const val upcomingType = "upcoming"
        const val blankMiscType = "blank_misc"
        const val overdueType = "overdue"
        const val blankCcType = "blank_cc"
        const val pipingType = "piping"

        const val ccmType = "ccm"
        const val anodeType = "anode"
        const val documentType = "document"
        const val dptType = "dpt"
        const val imageKey = "image"
        const val mpiType = "mpi"
        const val drainpointType = "drainpoint"
        const val isolationFlangesType = "isolation_flanges"
        /**
         * This row has 11 cells, and only the cathodic id spans {count}. HTML ignores the extra
         * space before rowspan. The four style tokens sit inside the td tags, as in
         * readingsSpannedRowTemplate.
         */
        const val cathodicProtectionRowTemplate = "<tr><td  rowspan=\"{count}\">{cathodic_id}</td><td>{date}</td><td>{kp}</td><td>{facility}</td><td {no_value_bg_style1}>{value1}</td><td {no_value_bg_style2}>{value2}</td><td {no_value_bg_style3}>{value3}</td><td {no_value_bg_style4}>{value4}</td><td>{is_anomaly}</td><td>{additional_notes}</td><td>{attachments}</td></tr>"
        const val headerKey = "header"
        const val civilMiscType = "civil_misc"
        /**
         * The event strings follow the pattern subject_action, and refused requests add _rejected.
         * Each one is matched by exact text.
         */
        const val seUpdatedEvent = "se_updated" // se_updated
        const val seCreatedEvent = "se_created" // se_created
        /**
         * The _se type strings each add that suffix to a base type, such as vi or rt. They do not
         * equal the base constants, such as viType.
         */
        const val stSeType = "st_se" // st_se
        const val dptSeType = "dpt_se" // dpt_se
        const val fhSeType = "fh_se" // fh_se
        const val htSeType = "ht_se" // ht_se
        const val viSeType = "vi_se" // vi_se
        const val rtSeType = "rt_se" // rt_se
        const val mpiSeType = "mpi_se" // mpi_se
        const val utSeType = "ut_se" // ut_se
        const val seUpdateRejectedEvent = "se_update_rejected" // se_update_rejected
        const val seCreateRejectedEvent = "se_create_rejected" // se_create_rejected
        const val anomalySeType = "anomaly_se" // anomaly_se
        /**
         * The SE feature events repeat the SE event pattern, with _feature inserted after se.
         */
        const val seFeatureUpdatedEvent = "se_feature_updated" // se_feature_updated
        const val seFeatureCreatedEvent = "se_feature_created" // se_feature_created
        const val seFeatureUpdateRejectedEvent = "se_feature_update_rejected" // se_feature_update_rejected
        const val seFeatureCreateRejectedEvent = "se_feature_create_rejected" // se_feature_create_rejected

        // --- Company pages ---
        const val companySoftwareUrl = "https://www.company.example/software/"
        const val companyContactUrl = "https://www.company.example/about-us/contact-us/"

        // --- Date patterns ---
        const val isoDateTimePattern = "yyyy-MM-dd HH:mm:ss"
        /**
         * This pattern uses the same digits as monthDayYearTimePattern with day and month swapped.
         * Text starting 03/04 reads as day 3 of month 4 here and as month 3, day 4 there. This
         * pattern also has seconds, while the other does not.
         */
        const val dayMonthYearTimePattern = "dd/MM/yyyy HH:mm:ss"
        const val monthDayYearTimePattern = "MM/dd/yyyy HH:mm"
        /**
         * hh is the 12-hour clock (01 to 12) and aa is the AM/PM marker, so 14:05 shows as 02:05
         * PM. MMM gives an abbreviated month name in the formatter's locale.
         */
        const val displayDateTimePattern = "dd-MMM-yyyy, hh:mm aa"
        /**
         * MMMM gives the full month name in the formatter's locale, so the output length varies
         * from month to month.
         */
        const val longDatePattern = "dd MMMM yyyy"
        const val serverDatePattern = "yyyy-MM-dd"
        const val dayMonthYearPattern = "dd/MM/yyyy"

        // --- Numeric values ---
        const val delayMillis = 3000L
        /**
         * The value appears in the constant's name, so changing the value leaves the name wrong.
         */
        const val requestCode1992 = 1992
        const val requestCode100 = 100
        const val requestCode101 = 101
        const val requestCode102 = 102
        const val requestCode103 = 103
        const val requestCode104 = 104
        const val requestCode105 = 105
        const val requestCode106 = 106
        const val requestCode107 = 107
        const val requestCode108 = 108
        /**
         * This is declared as a Long with the L suffix, so it compares with Long byte counts
         * without a conversion.
         */
        const val maxFileSizeBytes = 15242880L

        const val apiKey = "YOUR_API_KEY"

        // --- Bundle and argument keys ---
        const val errorConfigKey = "errorConfig"
        const val errorTypeKey = "errorType"
        const val emailKey = "email"
        const val usernameKey = "username"
        const val passwordKey = "password"
        /**
         * The stored text writes "microSoft" with a capital S, unlike the constant name. Lookups
         * go by the string.
         */
        const val microsoftUserDataKey = "microSoftUserData"
        const val assetCategoriesKey = "assetCategories"
        const val currentAssetCategoryKey = "currentAssetCategory"
        /**
         * The BUNDLE_ keys are upper case, unlike most keys here. Every key is matched by exact
         * text, so the case must be kept.
         */
        const val bundleCurrentIsFormDraftKey = "BUNDLE_CURRENT_IS_FORM_DRAFT"
        const val tabIndexKey = "tabIndex"
        const val categoryNameKey = "categoryName"
        const val categorySlugKey = "categorySlug"
        const val subCategoryNameKey = "subCategoryName"
        const val categoryIdKey = "categoryId"
        const val formTemplateIdKey = "formTemplateId"
        const val dynamicDefaultKey = "dynamicDefault"
        const val eventTypeKey = "eventType"
        const val bundleInspectionWkWorkingFormKey = "BUNDLE_INSPECTION_WK_WorkingForm"
        const val bundleWorkingFormKey = "BUNDLE_WORKINGFROM"
        /**
         * The stored text is spelled differently from the constant name. Anything that reads this
         * value must use this constant rather than retyping the name.
         */
        const val isLopcForImmediateActionKey = "isLopcForImmedaiteAction"
        const val documentsKey = "documents"
        const val noteKey = "note"
        const val mapMetaObjectKey = "mapMetaObject"
        /**
         * The key's text has no link to the constant name. Reads and writes meet only through this
         * constant.
         */
        const val what3WordsKey = "elneVia"
        const val latLongKey = "latLong"
        const val taskTypeKey = "taskType"
        const val fromTaskKey = "fromTask"
        const val settingsTypeKey = "settingsType"
        const val taskIdKey = "taskId"
        const val slugKey = "slug"
        const val documentUploadTypeKey = "documentUploadType"
        const val ccmChemicalKey = "ccmChemical"
        const val ccmSamplingKey = "ccmSampling"
        const val ccmCathodicKey = "ccmCathodic"
        const val ccmCouponKey = "ccmCoupon"
        const val locationTypeKey = "locationType"
        const val inspectionDocumentKey = "inspectionDocument"
        const val latLongSizeKey = "latLongSize"
        const val isFromLocationKey = "isFromLocation"
        const val newReadingInspectionsKey = "newReadingInspections"
        const val deviceTypeKey = "deviceType"
        const val isCurrentLocationAddedForPipelineKey = "isCurrentLocationAddedForPipeline"
        const val parametersKey = "parameters"
        /**
         * Like cyvaTraCcFeatureKey, the stored text writes SE in capitals while the constant name
         * does not.
         */
        const val cyvaTraSeFeatureKey = "cyvaTraSEFeature"
        const val rowRequirementKey = "rowRequirement"
        const val currentAssetCategoryTypeKey = "currentAssetCategoryType"
        const val assetIdKey = "assetId"
        const val isEditKey = "isEdit"
        const val workingFormIdKey = "workingFormId"
        const val isDraftKey = "isDraft"
        const val figureKey = "figure"
        const val isForCreateKey = "isForCreate"
        const val isDeletedKey = "isDeleted"
        const val nameKey = "name"
        const val disableOtherTabsKey = "disableOtherTabs"
        const val disableSearchKey = "disableSearch"
        const val assetPrefillKey = "assetPrefill"
        const val assetFlowTypeKey = "assetFlowType"
        const val filesListKey = "filesList"
        const val documentUrlKey = "documentUrl"
        const val addUpcomingKey = "addUpcoming"
        const val addOverdueKey = "addOverdue"
        const val lanneRioTypeKey = "lanneRioType"
        const val ralneRixTypeKey = "ralneRixType"

        // --- API paths ---
        const val getPasscodePath = "/oauth/get-passcode"
        const val loginPath = "/oauth/login"
        const val microsoftLoginPath = "/oauth/login/ms"
        const val refreshTokenPath = "/oauth/refresh-token"
        const val userAccountDetailsPath = "/api/user-account-details"
        const val logoutOthersPath = "/api/logout-from-others"
        const val dashboardPath = "/api/dashboard"
        const val resetPasswordPath = "/api/reset/password"
        const val syncPath = "/api/sync"
        const val logoutPath = "/api/logout"
        /**
         * This path is the common prefix of the asset-register create, edit and delete paths
         * below.
         */
        const val cyvaTraPath = "/api/asset-register"
        const val alleVoPath = "/api/document-register"
        const val changePasswordPath = "/api/change-password"
        const val updateRegistrationIdPath = "/api/user/registration-id/update"
        const val chatRegisterPath = "/api/user/app-setting/chat-register"
        const val editPersonalDetailsPath = "/api/user/personal-details/edit"
        const val appSettingsPath = "/api/user/app-settings"
        /**
         * Create, delete and edit paths for one item differ only in the verb segment after
         * /api/asset-register.
         */
        const val createCcCircuitPath = "/api/asset-register/create/cc/circuit"
        const val deleteCcCircuitPath = "/api/asset-register/delete/cc/circuit"
        const val editCcCircuitPath = "/api/asset-register/edit/cc/circuit"
        const val createCcPipingPath = "/api/asset-register/create/cc/piping"
        const val deleteCcPipingPath = "/api/asset-register/delete/cc/piping"
        const val editCcPipingPath = "/api/asset-register/edit/cc/piping"
        const val createCcFeaturePath = "/api/asset-register/create/cc/feature"
        const val deleteCcFeaturePath = "/api/asset-register/delete/cc/feature"
        const val editCcFeaturePath = "/api/asset-register/edit/cc/feature"
        const val createSeFeaturePath = "/api/asset-register/create/se/feature"
        const val deleteSeFeaturePath = "/api/asset-register/delete/se/feature"
        const val editSeFeaturePath = "/api/asset-register/edit/se/feature"
        const val createMiscPath = "/api/asset-register/create/misc"
        const val deleteMiscPath = "/api/asset-register/delete/misc"
        const val editMiscPath = "/api/asset-register/edit/misc"
        const val createPipelinePath = "/api/asset-register/create/pipeline"
        const val editPipelinePath = "/api/asset-register/edit/pipeline"
        const val deletePipelinePath = "/api/asset-register/delete/pipeline"
        const val createSeEquipmentPath = "/api/asset-register/create/se/equipment"
        const val editSeEquipmentPath = "/api/asset-register/edit/se/equipment"
        const val deleteSeEquipmentPath = "/api/asset-register/delete/se/equipment"
        const val createActivityPath = "/api/activity/create"
        const val rejectActivityPath = "/api/activity/reject"
        const val createLocationDocumentPath = "/api/location/document/create"
        const val deleteLocationDocumentPath = "/api/location/document/delete"
        const val editLocationDocumentPath = "/api/location/document/edit"
        const val createFormAttachmentPath = "/api/form/attachment/create"
        const val deleteFormAttachmentPath = "/api/form/attachment/delete"
        const val editFormAttachmentPath = "/api/form/attachment/edit"
        const val createViReadingAttachmentPath = "/api/form/vi-reading-attachments/create"
        const val createInspectionResultAttachmentPath = "/api/form/inspection-result/attachment/create"
        const val deleteInspectionResultAttachmentPath = "/api/form/inspection-result/attachment/delete"
        const val editInspectionResultAttachmentPath = "/api/form/inspection-result/attachment/edit"
        /**
         * This path is the prefix shared by the form create, edit and delete paths and by the form
         * attachment paths.
         */
        const val formPath = "/api/form"
        const val nonExeFormPath = "/api/non-exe-form"
        const val createFormPath = "/api/form/create"
        const val editFormPath = "/api/form/edit"
        const val deleteFormPath = "/api/form/delete"
        const val toggleNotificationPath = "/api/user/notification/toggle"
        const val notificationsPath = "/api/user/notifications"
        const val markNotificationsAsReadPath = "/api/user/notifications/mark-as-read"
        const val deleteAllNotificationsPath = "/api/user/notifications/delete-all"
        const val feedbackPath = "/api/user/app-setting/feedback"
        const val appEventHistoryPath = "/api/app-event-history"
        const val geoLocationTrackerPath = "/api/user/geo-location-tracker"
        const val createCcmSamplingPath = "/api/asset-register/create/ccm/sampling"
        const val editCcmSamplingPath = "/api/asset-register/edit/ccm/sampling"
        const val deleteCcmSamplingPath = "/api/asset-register/delete/ccm/sampling"
        const val createCcmChemicalPath = "/api/asset-register/create/ccm/chemical"
        const val editCcmChemicalPath = "/api/asset-register/edit/ccm/chemical"
        const val deleteCcmChemicalPath = "/api/asset-register/delete/ccm/chemical"
        const val createCcmProductionPath = "/api/asset-register/create/ccm/production"
        const val editCcmProductionPath = "/api/asset-register/edit/ccm/production"
        const val deleteCcmProductionPath = "/api/asset-register/delete/ccm/production"
        const val createCcmCouponPath = "/api/asset-register/create/ccm/coupon"
        const val editCcmCouponPath = "/api/asset-register/edit/ccm/coupon"
        const val deleteCcmCouponPath = "/api/asset-register/delete/ccm/coupon"
        const val createCcmCathodicProtectionPath = "/api/asset-register/create/ccm/cathodicprotection"
        const val editCcmCathodicProtectionPath = "/api/asset-register/edit/ccm/cathodicprotection"
        const val deleteCcmCathodicPath = "/api/asset-register/delete/ccm/cathodic"
        const val createWkRoutePath = "/api/asset-register/create/wk/route"
        const val editWkRoutePath = "/api/asset-register/edit/wk/route"
        const val deleteWkRoutePath = "/api/asset-register/delete/wk/route"
        const val createWkFeaturePath = "/api/asset-register/create/wk/feature"
        const val editWkFeaturePath = "/api/asset-register/edit/wk/feature"
        const val deleteWkFeaturePath = "/api/asset-register/delete/wk/feature"
        const val createWkEquipmentPath = "/api/asset-register/create/wk/equipment"
        const val editWkEquipmentPath = "/api/asset-register/edit/wk/equipment"
        const val deleteWkEquipmentPath = "/api/asset-register/delete/wk/equipment"

        // --- Titles and statuses ---
        const val assetManagementTitle = "Asset Management"
        const val alleVoTitle = "Document Register"
        const val ralneRixTitle = "Forms Library"
        const val lanneRioTitle = "Working Forms"
        const val backlogStatus = "Backlog"
        /**
         * The text "BacklogInprogress" has no space and a lowercase p. A status compared against
         * it must match exactly.
         */
        const val backlogInProgressStatus = "BacklogInprogress"

        // --- Topics ---
        const val cyvaTraCcmProductionTopic = "cyvaTra-ccm-production"
        /**
         * Same string as cyvaTraCcFeaturesTopic, so either name reaches the same topic. The
         * two must be changed together.
         */
        const val ccFeaturesTopic = "cyvaTra-cc-features"
        /**
         * Same string as cyvaTraSeFeaturesTopic, and must stay equal to it.
         */
        const val seFeaturesTopic = "cyvaTra-se-features"
        /**
         * Same string as cyvaTraCcPipingTopic, and must stay equal to it.
         */
        const val ccPipingTopic = "cyvaTra-cc-piping"

        // --- Types ---
        const val taskType = "task"
        const val taskHistoryType = "taskHistory"
        const val assetType = "asset"
        const val legalType = "legal"
        const val dataStorageType = "dataStorage"
        const val staticEquipmentType = "staticEquipment"
        const val pipelineType = "pipeline"
        const val wkType = "wk"
        /**
         * cp_survey and cp_baseline_survey are separate values, and neither is a prefix match for
         * the other under equality.
         */
        const val cpSurveyType = "cp_survey"
        const val cpBaselineSurveyType = "cp_baseline_survey"
        const val siteChemicalType = "site_chemical"
        const val siteCouponType = "site_coupon"
        const val siteCouponProbeType = "site_coupon_probe"
        /**
         * The document-upload types use camelCase text while most types here use snake_case, so
         * the case of each value must be kept exactly.
         */
        const val documentUploadFormType = "documentUploadForm"
        const val documentUploadInspectionType = "documentUploadInspection"
        const val documentUploadDefaultType = "documentUploadDefault"
        /**
         * "utg" and "ut" are distinct types. The _misc forms below add a suffix to each of them.
         */
        const val utgType = "utg"
        const val utMiscType = "ut_misc"
        const val utgMiscType = "utg_misc"
        const val rowMiscType = "row_misc"
        const val dptMiscType = "dpt_misc"
        const val mpiMiscType = "mpi_misc"
        const val rtMiscType = "rt_misc"
        const val steelMiscType = "steel_misc"
        const val anomalyMiscType = "anomaly_misc"
        const val viMiscType = "vi_misc"
        const val viPipelineType = "vi_pipeline"
        const val siteWkType = "site_wk"
        const val mapType = "map"
        const val productionType = "production"
        const val polarizationType = "polarization"
        const val casingReadingsType = "casing_readings"

        // --- Events ---
        const val taskAssignedEvent = "task_assigned"
        /**
         * Task events pair each action with a _rejected variant. The cc, piping and cc feature
         * events below follow the same created, updated and rejected pattern.
         */
        const val taskAssignmentRejectedEvent = "task_assignment_rejected"
        const val taskUpdatedEvent = "task_updated"
        const val taskUpdateRejectedEvent = "task_update_rejected"
        const val taskStatusChangedEvent = "task_status_changed"
        const val formSubmittedEvent = "form_submitted"
        const val formSubmitRejectedEvent = "form_submit_rejected"
        const val ccCreatedEvent = "cc_created"
        const val ccUpdatedEvent = "cc_updated"
        const val ccCreateRejectedEvent = "cc_create_rejected"
        const val ccUpdateRejectedEvent = "cc_update_rejected"
        const val pipingCreatedEvent = "piping_created"
        const val pipingUpdatedEvent = "piping_updated"
        const val pipingCreateRejectedEvent = "piping_create_rejected"
        const val pipingUpdateRejectedEvent = "piping_update_rejected"
        const val ccFeatureCreatedEvent = "cc_feature_created"
        const val ccFeatureUpdatedEvent = "cc_feature_updated"
        const val ccFeatureCreateRejectedEvent = "cc_feature_create_rejected"
        const val ccFeatureUpdateRejectedEvent = "cc_feature_update_rejected"

        // --- More HTML table templates ---
        const val chemicalFullRowTemplate =
            "<tr><td rowspan=\"{count_1}\">{system_name}:{plant}</td><td rowspan=\"{count_1}\">{chemical_id}</td><td rowspan=\"{count}\">{asset_tag_name}</td><td rowspan=\"{count}\">{stage}</td><td rowspan=\"{count}\">{chemical_type}</td><td rowspan=\"{count}\">{chemical_trade_name}</td><td rowspan=\"{count}\">{target_concentration}</td><td rowspan=\"{count}\">{target_dosage}</td><td>{datetime}</td><td>{oil_flow}</td><td>{water_flow}</td><td>{gas_flow}</td><td>{liquid.dose_asfound}</td><td>{liquid.dose_asfound_conc}</td><td>{gas.dose_asfound}</td><td>{gas.dose_asfound_conc}</td><td>{liquid.dose_asleft}</td><td>{liquid.dose_asleft_conc}</td><td>{gas.dose_asleft}</td><td>{gas.dose_asleft_conc}</td><td>{daytank_current}</td><td>{stocks_current}</td><td>{stocks_remaining}</td><td>{tank_refill}</td><td>{tank_drop}</td><td>{consumption}</td><td>{consumption_conc}</td><td>{skid_op}</td><td>{pump_calibration}</td><td>{gauge_calibration}</td><td>{is_anomaly}</td><td>{additional_notes}</td><td>{attachments}</td></tr>"
        /**
         * This row has 31 cells. The first six span {count}, and the 25 cells of
         * readingsRowTemplate fit each row under that span. chemicalFullRowTemplate adds two more
         * cells that span {count_1}.
         */
        const val chemicalRowTemplate =
            "<tr><td rowspan=\"{count}\">{asset_tag_name}</td><td rowspan=\"{count}\">{stage}</td><td rowspan=\"{count}\">{chemical_type}</td><td rowspan=\"{count}\">{chemical_trade_name}</td><td rowspan=\"{count}\">{target_concentration}</td><td rowspan=\"{count}\">{target_dosage}</td><td>{datetime}</td><td>{oil_flow}</td><td>{water_flow}</td><td>{gas_flow}</td><td>{liquid.dose_asfound}</td><td>{liquid.dose_asfound_conc}</td><td>{gas.dose_asfound}</td><td>{gas.dose_asfound_conc}</td><td>{liquid.dose_asleft}</td><td>{liquid.dose_asleft_conc}</td><td>{gas.dose_asleft}</td><td>{gas.dose_asleft_conc}</td><td>{daytank_current}</td><td>{stocks_current}</td><td>{stocks_remaining}</td><td>{tank_refill}</td><td>{tank_drop}</td><td>{consumption}</td><td>{consumption_conc}</td><td>{skid_op}</td><td>{pump_calibration}</td><td>{gauge_calibration}</td><td>{is_anomaly}</td><td>{additional_notes}</td><td>{attachments}</td></tr>"
        /**
         * This row has 12 cells over two levels of span. With {count_level_2} = 3 split into
         * groups of 2 and 1 for {count_level_1}, the rows are this full row (12 cells), then a
         * casingRowTemplate row (5), then an anodeRowTemplate row (8) to start the second group.
         */
        const val samplingFullRowTemplate =
            "<tr><td rowspan=\"{count_level_2}\">{system_name}:{plant}</td><td rowspan=\"{count_level_2}\">{sampling_id}</td><td rowspan=\"{count_level_2}\">{asset_tag_name}</td><td rowspan=\"{count_level_2}\">{line_number}</td><td rowspan=\"{count_level_1}\">{activity_name}</td><td rowspan=\"{count_level_1}\">{sampling_procedure}</td><td rowspan=\"{count_level_1}\">{analysis_procedure}</td><td>{date}</td><td>{value}</td><td>{is_anomaly}</td><td>{additional_notes}</td><td>{attachments}</td></tr>"
        /**
         * This row has 13 cells, the same columns as couponFullRowTemplate after its five spanned
         * cells.
         */
        const val couponReadingRowTemplate =
            "<tr><td>{coupon_type_id}&{material_id}</td><td>{data_logger}&{probe_type_model}</td><td>{activity_name}</td><td>{coupon_serial_no}</td><td>{install_date}</td><td>{retrieval_date}</td><td>{install_weight}</td><td>{retrieval_weight}</td><td>{weight_after_cleaning}</td><td>{deepest_pit}</td><td>{is_anomaly}</td><td >{additional_notes}</td><td>{attachments}</td></tr>"
        /**
         * This row has 16 cells. Five cells span {count_1} and the cathodic id spans {count}. Rows
         * under both spans give the 10 cells from date to attachments.
         */
        const val cathodicFullRowTemplate =
            "<tr><td rowspan=\"{count_1}\">{system_name}:{plant}</td><td rowspan=\"{count_1}\">{location_description}</td><td rowspan=\"{count_1}\">{asset_tag_name}</td><td rowspan=\"{count_1}\">{cps_station_name}</td><td rowspan=\"{count_1}\">{cp_type}</td><td  rowspan=\"{count}\">{cathodic_id}</td><td>{date}</td><td>{kp}</td><td>{facility}</td><td {no_value_bg_style1}>{value1}</td><td {no_value_bg_style2}>{value2}</td><td {no_value_bg_style3}>{value3}</td><td {no_value_bg_style4}>{value4}</td><td>{is_anomaly}</td><td>{additional_notes}</td><td>{attachments}</td></tr>"
        /**
         * This row has 9 cells. The first two and the last three span {count}, so each following
         * row gives only the four middle cells.
         */
        const val cathodicAnomalyRowTemplate =
            "<tr><td rowspan=\"{count}\">{system_name}:{plant}</td><td rowspan=\"{count}\">{location_description}</td><td>{asset_tag_name}</td><td>{cps_station_name}</td><td>{reference_electrode}</td><td>{activity_name}</td><td rowspan=\"{count}\">{is_anomaly}</td><td rowspan=\"{count}\">{additional_notes}</td><td rowspan=\"{count}\">{attachments}</td></tr>"
        /**
         * This row has 12 cells, one for each of the 12 columns in siteTableHeaderTemplate. Its
         * tokens are camelCase, and only value1 to value4 carry a style token.
         */
        const val siteActivityRowTemplate =
            "<tr><td>{siteActivity}</td><td>{dateTime}</td><td>{chainageKp}</td><td {no_value_bg_style1}>{value1}</td><td {no_value_bg_style2}>{value2}</td><td {no_value_bg_style3}>{value3}</td><td {no_value_bg_style4}>{value4}</td><td>{value5}</td><td>{value6}</td><td>{surveyFindings}</td><td>{remedialAction}</td><td>{isAnomaly}</td></tr>"

        // Site summary block shown above the site activity table
        const val siteHeaderTemplate =
            "\n    <div style=\"background-color: #7a7878; color: white; padding: 10px; display: flex; flex-wrap: nowrap; overflow-x: auto;\">\n        <div style=\"flex: 1; min-width: 200px; margin-right: 10px; border: 1px solid white; padding: 5px; white-space: nowrap; width: auto;\">\n            <strong>Site:</strong> {site}\n        </div>\n        <div style=\"flex: 1; min-width: 200px; margin-right: 10px; border: 1px solid white; padding: 5px; white-space: nowrap; width: auto;\">\n            <strong>Setup:</strong> {setUp}\n        </div>\n        <div style=\"flex: 1; min-width: 200px; margin-right: 10px; border: 1px solid white; padding: 5px; white-space: nowrap; width: auto;\">\n            <strong>Types of RDX:</strong> {typeOfRdx}\n        </div>\n        <div style=\"flex: 1; min-width: 200px; margin-right: 10px; border: 1px solid white; padding: 5px; white-space: nowrap; width: auto;\">\n            <strong>Section Length (m):</strong> {sectionLengthM}\n        </div>\n        <div style=\"flex: 1; min-width: 200px; margin-right: 10px; border: 1px solid white; padding: 5px; white-space: nowrap; width: auto;\">\n            <strong>Type of Coating:</strong> {typeOfCoating}\n        </div>\n        <div style=\"flex: 1; min-width: 200px; margin-right: 10px; border: 1px solid white; padding: 5px; white-space: nowrap; width: auto;\">\n            <strong>CP Installed:</strong> {cpInstalled}\n        </div>\n        <div style=\"flex: 1; min-width: 200px; margin-right: 10px; border: 1px solid white; padding: 5px; white-space: nowrap; width: auto;\">\n            <strong>Tag number:</strong> {tagNumber}\n        </div>\n        <div style=\"flex: 1; min-width: 200px; margin-right: 10px; border: 1px solid white; padding: 5px; white-space: nowrap; width: auto;\">\n            <strong>Reference Electrode:</strong> {referenceElectrode}\n        </div>\n        \n        <div style=\"flex: 1; margin-right: 10px; border: 1px solid white; padding: 5px; white-space: nowrap; width: fit-content;\">\n            <strong>Attachments:</strong> {attachments}\n        </div>\n    </div>\n"

        // Opening of the site activity table; rows are followed by siteTableFooterTemplate
        const val siteTableHeaderTemplate =
            "\n<div style=\"overflow-x: auto; white-space: nowrap;\">\n<table class=\"table table-bordered\">\n    <thead>\n        <tr>\n            <th style=\"white-space: nowrap;\">Site Activity</th>\n            <th style=\"white-space: nowrap;\">Date/Time</th>\n            <th style=\"white-space: nowrap;\">Chainage(KP)/TP</th>\n            <th style=\"white-space: nowrap;\">Value 1</th>\n            <th style=\"white-space: nowrap;\">Value 2</th>\n            <th style=\"white-space: nowrap;\">Value 3</th>\n            <th style=\"white-space: nowrap;\">Value 4</th>\n            <th style=\"white-space: nowrap;\">Value 5</th>\n            <th style=\"white-space: nowrap;\">Value 6</th>\n            <th style=\"white-space: nowrap;\">Survey Findings</th>\n            <th style=\"white-space: nowrap;\">Remedial Action</th>\n            <th style=\"white-space: nowrap;\">Anomaly</th>\n        </tr>\n    </thead>\n    <tbody>\n"
        /**
         * The footer closes the tbody, the table and the wrapping div opened by
         * siteTableHeaderTemplate, so the three must be used together in order. The
         * page-break-after rule starts a new printed page after each site table.
         */
        const val siteTableFooterTemplate =
            "\n    </tbody>\n</table>\n<div style=\"border-top: 3px double lightgrey; margin: 20px; page-break-after: always;\"></div></div>\n"

        // --- Runtime values ---
        val jobName: String = "ElratoJob"
        /**
         * This is a mutable String, not a number, and every caller in the process shares it. Like
         * storedCount, it lives only in memory and starts again from its initial value in a new
         * process.
         */
        var cachedValue: String = "0"
        /**
         * This is a val, not a const, so callers read it through the companion getter rather than
         * having it inlined.
         */
        val jsonDataKey: String = "JSON_DATA"
        var storedCount: Int = 0
    }
}
