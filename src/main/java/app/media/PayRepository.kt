package app.media

/** The pay screens' data source; PayPresenter holds one but asks the server through HttpService. */
class PayRepository
