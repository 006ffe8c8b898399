package unnamed

class PrivateHolder private constructor() : BaseHolder()
