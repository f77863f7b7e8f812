package pricerange

import ge.tnet.superapp.features.filter.common.model.PriceRange

/** A price range counts as one filter when either bound is set; blank bounds count as unset. */
fun priceRangeCount(range: PriceRange?): Int =
    if (range == null || (range.priceFrom.isNullOrBlank() && range.priceTo.isNullOrBlank())) 0 else 1
