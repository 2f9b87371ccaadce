package com.torderix.msx.tyb.mvvm.viewmodel

import com.torderix.base.mvvm.viewmodel.BaseViewModel

/** The splash ad page: it needs no data of its own. */
class AdViewModel : BaseViewModel()

/** The account cancellation gate: its flags come with the intent. */
class CancelUserViewModel : BaseViewModel()

/** The scanner decodes on its own. */
class ScannerViewModel : BaseViewModel()

/** The share page draws its code locally. */
class ShareViewModel : BaseViewModel()

/** The missing-SMS help page is static. */
class NoReceiveCodeViewModel : BaseViewModel()

/** A station's bus transfers come from the station page. */
class StationBusViewModel : BaseViewModel()
