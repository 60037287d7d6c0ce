package app.callbacks

/** One activity id / cathodic register id pair kept in CathodicSurveyStore.apiHandlers. */
data class ActCidModel(val act: String, val cid: String)
