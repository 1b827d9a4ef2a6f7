package descriptors

/** Google Maps' marker icon factory (fromBitmap, ...). */
typealias MarkerIcons = com.google.android.gms.maps.model.BitmapDescriptorFactory
