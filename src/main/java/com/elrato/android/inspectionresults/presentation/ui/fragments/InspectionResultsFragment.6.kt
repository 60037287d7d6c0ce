package com.elrato.android.inspectionresults.presentation.ui.fragments

import android.text.Editable
import android.text.TextWatcher
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.cyvatra.adapter.DocumentAdapter
import app.cyvatra.adapter.MediaDocumentAdapter
import app.base.AutoSaveFragment
import app.ui.binding.FragmentInspectionResultsBinding as InspectionResultBinding
import com.google.android.material.textfield.TextInputLayout
import com.elrato.android.R
import com.elrato.android.common.models.cyvatra.CyvaTraCCFeatures
import com.elrato.android.common.models.cyvatra.CyvaTraCCPiping
import com.elrato.android.common.models.cyvatra.CyvaTraMisc
import com.elrato.android.common.models.cyvatra.CyvaTraSEFeatures
import com.elrato.android.common.models.cyvatra.location.LocationItem
import com.elrato.android.common.models.cyvatra.location.MapMetaObject
import com.elrato.android.common.models.forms.WorkingForm
import com.elrato.android.common.models.masterdata.AssetComponent
import com.elrato.android.common.models.masterdata.DynamicLabels
import com.elrato.android.common.models.masterdata.RowRequirement
import com.elrato.android.customviews.CustEditText
import com.elrato.android.customviews.CustTextView
import com.elrato.android.customviews.DropDownView
import com.elrato.android.customviews.GeoCoordinateView
import com.elrato.android.customviews.MediaNewView
import com.elrato.android.dynamicforms.forms.models.InspectionResultDocument
import com.elrato.android.inspectionresults.models.InspectionFeature
import com.elrato.android.inspectionresults.models.InspectionQuestion
import com.elrato.android.inspectionresults.models.InspectionResultModel
import com.elrato.android.inspectionresults.models.InspectionResultsResponseData
import com.elrato.android.inspectionresults.presentation.viewmodel.InspectionResultsViewModel
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.HtmlBridge
import dagger.Lazy
import di.Injectable
import annotations.Qualifier
import common.resource.Resource

class InspectionResultsFragment : AutoSaveFragment() {
  @Injectable
  @Qualifier
  lateinit var viewModel: Lazy<InspectionResultsViewModel>
  private var _root: InspectionResultBinding? = null
  /**
   * Throws if accessed while the binding is null.
   */
  val root get() = _root!!
  var rowRequirement: RowRequirement? = null
  var inspectionResultModel: InspectionResultModel? = null
  var inspectionResultsResponseData: InspectionResultsResponseData? = null
  var workingForm: WorkingForm? = null
  var assetComponent: AssetComponent? = null
  var documentsAdapter: MediaDocumentAdapter? = null
  var newFigAdapter: DocumentAdapter? = null
  var documentsArray: ArrayList<InspectionResultDocument> = arrayListOf()
  var inspectionFeatures: ArrayList<InspectionFeature>? = arrayListOf()
  var inspectionFeatureIndex: Int = 0
  var dynamicLabels: DynamicLabels? = null
  var status: String? = ""
  var severityId: String? = ""
  var anomalyThreatId: String? = ""
  var anomalyClassId: String? = ""
  var locationType: String? = null
  var latLong: String? = null
  var elneVia: String? = null
  var mapMetaObject: MapMetaObject? = null
  var notes: String? = null
  var newReadingInspections = arrayListOf<InspectionResultModel>()

  /**
   * Kept as a String because reading indexes are passed and stored as Strings and parsed with
   * toInt where needed.
   */
  var currentIndex: String = "-1"
  var title: String? = null
  var cyvaTraMisc: CyvaTraMisc? = null
  var cyvaTraCCFeatures: CyvaTraCCFeatures? = null
  var cyvaTraCCPiping: CyvaTraCCPiping? = null
  var cyvaTraSEFeatures: CyvaTraSEFeatures? = null
  var htmlComponentValue: String? = ""
  var htmlFeatreValue: String? = ""
  var htmlValueshashMap: HashMap<String, String> = HashMap()
  var tagComponent = "Compnent"
  var featureTag = "featureComment"
  lateinit var richEditorInterface: HtmlBridge
  var mediaView: MediaNewView? = null
  var categorySlug: String? = null

  val onGetLisnter = object : HtmlBridge.HtmlCallback {

    override fun onGetHtmlValue(value: String?) {

      if (value != null) {
        // The component tag is checked first, so a value containing both tags is stored only under
        // tagComponent. Null values and values with neither tag are ignored.
        if (value.contains(tagComponent)) {
          val textComponent = findTextFromPattern(value)
          htmlValueshashMap[tagComponent] = textComponent.trim()

        } else if (value.contains(featureTag)) {
          val textFeature = findTextFromPattern(value)
          htmlValueshashMap[featureTag] = textFeature.trim()

        }

      }

    }

  }

  /**
   * Strips the first and last character, so a wrapped value such as "\"abc\"" becomes "abc". Input
   * shorter than two characters makes substring throw; the catch then returns "". Null input also
   * returns "".
   */
  private fun findTextFromPattern(value: String?): String {
    var result = ""
    try {

      if (value != null) {
        result = value.substring(1, value.length - 1)
      }
    } catch (e: Exception) {
      result = ""

    }
    return result
  }

  fun addNewReading(inspectionResultModel: InspectionResultModel, index: String) {
    val mView = layoutInflater.inflate(R.layout.layout_add_reading_item, null)
    var geoCoordinateView = mView?.findViewById<GeoCoordinateView>(R.id.glAddNewReading)
    var etAddNewReadigs = mView?.findViewById<CustEditText>(R.id.etAddNewReading)
    var textAddNewReading = mView?.findViewById<TextInputLayout>(R.id.etAddNewReadingBox)
    var llQuestionnair = mView?.findViewById<LinearLayout>(R.id.llQustionnaire)

    var btnRemoveReading = mView?.findViewById<CustTextView>(R.id.btnRemoveReading)
    btnRemoveReading?.setOnClickListener { view ->
      DialogHelper.getInstance(mActivity)
        .showAlertDialog("Are you sure you want to remove this reading",
          getString(R.string.confirm_yes),
          getString(R.string.confirm_no),
          object : DialogHelper.IOnDialogConfirmClick {
            override fun onDialogConfirmClick(id: Int) {
              // The captured index is a String and must parse as an Int. It must match this row's
              // position in both newReadingInspections and llAddLayoutReading, which are kept in
              // step.
              newReadingInspections.removeAt(index.toInt())
              root.llAddLayoutReading.removeViewAt(index.toInt())
              // Rows after the removed one have moved down by one position. Each remaining row's
              // button is bound again to its new position, because the index captured when the row
              // was added is now out of date.
              for (i in 0 until newReadingInspections.size) {
                var mView = root.llAddLayoutReading.getChildAt(i)
                val btn = mView.findViewById(R.id.btnRemoveReading) as CustTextView
                btn.setOnClickListener { view ->
                  newReadingInspections.removeAt(i)
                  root.llAddLayoutReading.removeViewAt(i)

                }
              }
            }
          })
    }

    textAddNewReading?.hint = getString(R.string.notes)

    // The saved notes are set before the TextWatcher is attached, so loading them does not echo
    // back into the model.
    inspectionResultModel.additionalNotes?.let {
      etAddNewReadigs?.setText(it)
    }

    addRowQuestionsForNewReading(llQuestionnair, inspectionResultModel)

    geoCoordinateView?.setOnClickListener { view ->
      currentIndex = index
      openLocationFragment(inspectionResultModel.toString())

    }
    etAddNewReadigs?.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // do nothing
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // do nothing
      }

      // Copies every edit straight into this reading's model, so no separate save step is needed
      // for the notes.
      override fun afterTextChanged(s: Editable?) {
        inspectionResultModel.additionalNotes = s.toString()
      }

    })
    root.llAddLayoutReading.addView(mView)

  }

  fun addRowQuestionsForNewReading(linear: LinearLayout?, inspection: InspectionResultModel) {

    // Seeds one unanswered question per requirement when none exist yet. Without this, the switch
    // listener's find returns null and toggles are never recorded.
    if (inspection.questions.isNullOrEmpty()) {
      val questions = arrayListOf<InspectionQuestion>()
      rowRequirement?.questions?.forEach {
        questions.add(
          InspectionQuestion(
            answer = false,
            questionId = it.id
          )
        )
      }
      inspection.questions = questions
    }

    val inflater = mActivity?.layoutInflater
    rowRequirement?.questions?.forEach {
      val view = inflater?.inflate(
        R.layout.layout_inspection_switch_question_item,
        linear, false
      )
      val switch = view?.findViewById<SwitchCompat>(R.id.swAnomalyInspection)
      val txtvMainTitle = view?.findViewById<TextView>(R.id.txtvMainTitleInspection)
      val txtvTitle = view?.findViewById<TextView>(R.id.txtvTitleInspection)
      txtvTitle?.text = it.description

      if (it.isAnomaly) {
        txtvMainTitle?.visibility = VISIBLE
        txtvTitle?.text = getString(R.string.anomaly_detected_string)
        txtvMainTitle?.text = it.description
      } else {
        txtvMainTitle?.visibility = GONE
      }

      val questions = inspection.questions?.find { item ->
        item.questionId.equals(it.id)
      }?.answer
      switch?.tag = it.id
      // The listener is attached before isChecked is restored below. Restoring the state therefore
      // fires it once, writing the same answer back.
      switch?.setOnCheckedChangeListener { buttonView, isChecked ->
        inspection.questions?.find { item ->
          item.questionId.equals(it.id)
        }?.answer = isChecked
      }

      // A question with no matching requirement id leaves the switch at its default unchecked
      // state.
      questions?.let { switch?.isChecked = it }

      linear?.addView(view)
    }

  }


  /**
   * Same flow as addRowQuestionsForNewReading, but for the main inspectionResultModel and
   * rowRequirementsLayout.
   */
  fun addRowQuestions() {
    root.separator.visibility = GONE
    if (inspectionResultModel?.questions.isNullOrEmpty()) {
      val questions = arrayListOf<InspectionQuestion>()
      rowRequirement?.questions?.forEach {
        questions.add(
          InspectionQuestion(
            answer = false,
            questionId = it.id
          )
        )
      }
      inspectionResultModel?.questions = questions
    }
    val inflater = mActivity?.layoutInflater
    rowRequirement?.questions?.forEach {
      val view = inflater?.inflate(
        R.layout.layout_inspection_switch_question_item,
        root.rowRequirementsLayout, false
      )
      val switch = view?.findViewById<SwitchCompat>(R.id.swAnomalyInspection)
      val txtvMainTitle = view?.findViewById<TextView>(R.id.txtvMainTitleInspection)
      val txtvTitle = view?.findViewById<TextView>(R.id.txtvTitleInspection)
      txtvTitle?.text = it.description

      if (it.isAnomaly) {
        txtvMainTitle?.visibility = VISIBLE
        txtvTitle?.text = getString(R.string.anomaly_detected_string)
        txtvMainTitle?.text = it.description
      } else {
        txtvMainTitle?.visibility = GONE
      }

      val questions = inspectionResultModel?.questions?.find { item ->
        item.questionId.equals(it.id)
      }?.answer
      switch?.tag = it.id
      switch?.setOnCheckedChangeListener { buttonView, isChecked ->
        inspectionResultModel?.questions?.find { item ->
          item.questionId.equals(it.id)
        }?.answer = isChecked
      }

      questions?.let { switch?.isChecked = it }
      root.rowRequirementsLayout.addView(view)
    }

  }

  /**
   * pos indexes both viLayout's children and inspectionFeatures, so the two must stay aligned. An
   * out-of-range pos yields a null child, but get(pos) throws.
   */
  fun clearLevel(pos: Int) {
    val child = root.viLayout.getChildAt(pos)
    val levelAction = child?.findViewById<DropDownView>(R.id.level)
    inspectionFeatures?.get(pos)?.levelId = ""
    levelAction?.text = ""
  }

  fun getResponseData() {
    viewModel.get().getResponseData(cyvaTraCCPiping?.id.toString())
    // Clearing earlier observers first stops repeated calls from stacking observers that would
    // each handle the same result.
    viewModel.get().responseData.removeObservers(viewLifecycleOwner)
    viewModel.get().responseData.observe(viewLifecycleOwner) { result ->
      when (result) {
        is Resource.Loading ->
          loadingObserver(result.isLoading)

        is Resource.Success -> {
          if (result.data != null) {
            // The offline flag is taken from each successful response before the features are
            // iterated.
            isOffline = result.data.getIsOffline()
            inspectionResultsResponseData = result.data
            iterateFeatuers()
          }
        }

        is Resource.NetworkError -> {
          showNetworkErrorDialog()
        }

        is Resource.GenericError -> {
          // An error code of "401", or a message containing "400", goes to badRequest. Any other
          // error, or an exception while checking, shows the generic dialog.
          try {
            if (result.errorResponse?.code?.equals("401") == true ||
              result.errorResponse?.message?.contains("400") == true
            ) {
              mActivity.badRequest(isApiCall = true)
            } else {
              DialogHelper.getInstance(mActivity)
                .showErrorDialog("Something went wrong", getString(R.string.ok), null)
            }
          } catch (e: Exception) {
            DialogHelper.getInstance(mActivity)
              .showErrorDialog("Something went wrong", getString(R.string.ok), null)
          }
        }
      }
    }
  }

  /**
   * Returns a new empty list when no adapter exists. Otherwise the adapter's documents are cast to
   * an ArrayList, which requires that list to be an ArrayList.
   */
  fun getDocuments(): ArrayList<InspectionResultDocument> {
    return if (documentsAdapter != null) {
      documentsAdapter!!.documents as ArrayList<InspectionResultDocument>
    } else {
      arrayListOf()
    }
  }

  fun getDynamicLabelsData() {
    viewModel.get().fetchDynamicLabels()

    // Observers are removed before re-observing, so each call leaves a single active observer.
    viewModel.get().dynamicLabels.removeObservers(viewLifecycleOwner)
    viewModel.get().dynamicLabels.observe(viewLifecycleOwner) { result ->
      when (result) {
        is Resource.Loading ->
          loadingObserver(result.isLoading)

        is Resource.Success -> {
          if (result.data != null) {
            dynamicLabels = result.data
          }
        }

        is Resource.NetworkError -> {
          showNetworkErrorDialog()
        }

        is Resource.GenericError -> {
          try {
            if (result.errorResponse?.code?.equals("401") == true ||
              result.errorResponse?.message?.contains("400") == true
            ) {
              mActivity.badRequest(isApiCall = true)
            } else {
              DialogHelper.getInstance(mActivity)
                .showErrorDialog("Something went wrong", getString(R.string.ok), null)
            }
          } catch (e: Exception) {
            DialogHelper.getInstance(mActivity)
              .showErrorDialog("Something went wrong", getString(R.string.ok), null)
          }
        }
      }
    }
  }

  fun getLocationItem(): LocationItem? {
    // A null locationType means no location has been chosen. Only then is null returned, and in
    // the else branch locationType is non-null.
    return when (locationType) {
      null -> null
      else -> LocationItem(
        AppUtils.Navigator.parseLatLongItems(latLong),
        AppUtils.Navigator.parseElneVia(elneVia),
        notes,
        mapMetaObject,
        document = null,
        locationType = locationType!!
      )
    }
  }

}
