/*
 * Holds the five monitoring type names as compile-time string constants.
 */
package app.monitoring

object MonitoringTypes {

     const val samplingType = "sampling"
     const val chemicalType = "chemical"
     const val  cathodicType= "cathodic"
     const val  productionType = "production"
     const val  couponType = "coupon"
}
