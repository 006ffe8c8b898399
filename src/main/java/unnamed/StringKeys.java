package unnamed;

public interface StringKeys {

    String key = StringDecoder.decode("");

    String key2 = StringDecoder.decode("");

    String key3 = StringDecoder.decode("");

    interface KeyGroup1 {

        String instance = StringDecoder.decode("");

        interface KeyGroup1Sub {

            String instance = StringDecoder.decode("");

            String isLoggedIn = StringDecoder.decode("");
        }
    }

    interface KeyGroup2 {

        String instance = StringDecoder.decode("");

        interface KeyGroup2Sub {

            String instance = StringDecoder.decode("");

            String isLoggedIn = StringDecoder.decode("");

            String offlineMode = StringDecoder.decode("");
        }
    }

    interface KeyGroup3 {

        String instance = StringDecoder.decode("");

        interface KeyGroup3Sub {

            String instance = StringDecoder.decode("");

            String isLoggedIn = StringDecoder.decode("");

            String offlineMode = StringDecoder.decode("");
        }
    }

    interface KeyGroup4 {

        String instance = StringDecoder.decode("");

        interface KeyGroup4Sub {

            String instance = StringDecoder.decode("");

            String isLoggedIn = StringDecoder.decode("");

            String offlineMode = StringDecoder.decode("");

            String hasStoragePermission = StringDecoder.decode("");

            String isReady = StringDecoder.decode("");

            String cacheValid = StringDecoder.decode("");

            String isPaused = StringDecoder.decode("");

            String syncing = StringDecoder.decode("");
        }
    }

    interface KeyGroup5 {

        String instance = StringDecoder.decode("");

        interface KeyGroup5Sub {

            String instance = StringDecoder.decode("");
        }
    }

    interface KeyGroup6 {

        String instance = StringDecoder.decode("");

        interface KeyGroup6Sub {

            String instance = StringDecoder.decode("");

            String isLoggedIn = StringDecoder.decode("");

            String offlineMode = StringDecoder.decode("");

            String hasStoragePermission = StringDecoder.decode("");

            String isReady = StringDecoder.decode("");

            String cacheValid = StringDecoder.decode("");

            String isPaused = StringDecoder.decode("");

            String syncing = StringDecoder.decode("");

            String isRunning = StringDecoder.decode("");

            String lastSyncTime = StringDecoder.decode("");

            String key35 = StringDecoder.decode("");

            String key33 = StringDecoder.decode("");

            String pageNumber = StringDecoder.decode("");

            String isUrgent = StringDecoder.decode("");

            String cacheFlag = StringDecoder.decode("");

            String settings = StringDecoder.decode("");

            String key36 = StringDecoder.decode("");

            String needsRefresh = StringDecoder.decode("");

            String isLocked = StringDecoder.decode("");

            String key32 = StringDecoder.decode("");

            String cachedConfig = StringDecoder.decode("");

            String key34 = StringDecoder.decode("");

            String key30 = StringDecoder.decode("");

            String key29 = StringDecoder.decode("");

            String key26 = StringDecoder.decode("");

            String key27 = StringDecoder.decode("");

            String key28 = StringDecoder.decode("");

            String key15 = StringDecoder.decode("");

            String key16 = StringDecoder.decode("");

            String key13 = StringDecoder.decode("");

            String key9 = StringDecoder.decode("");

            String key31 = StringDecoder.decode("");

            String key4 = StringDecoder.decode("");

            String key5 = StringDecoder.decode("");

            String key6 = StringDecoder.decode("");

            String key7 = StringDecoder.decode("");

            String key8 = StringDecoder.decode("");

            String key17 = StringDecoder.decode("");

            String key10 = StringDecoder.decode("");

            String key11 = StringDecoder.decode("");

            String key12 = StringDecoder.decode("");

            String key37 = StringDecoder.decode("");

            String key14 = StringDecoder.decode("");

            String key18 = StringDecoder.decode("");

            String key38 = StringDecoder.decode("");

            String key39 = StringDecoder.decode("");

            String key40 = StringDecoder.decode("");

            String key41 = StringDecoder.decode("");

            String key19 = StringDecoder.decode("");

            String key20 = StringDecoder.decode("");

            String key21 = StringDecoder.decode("");

            String key22 = StringDecoder.decode("");

            String key23 = StringDecoder.decode("");

            String key24 = StringDecoder.decode("");
        }
    }

    interface KeyGroup7 {

        String instance = StringDecoder.decode("");

        interface KeyGroup7Sub {

            String instance = StringDecoder.decode("");

            String isLoggedIn = StringDecoder.decode("");

            String offlineMode = StringDecoder.decode("");

            String hasStoragePermission = StringDecoder.decode("");
        }
    }

    interface KeyGroup8 {

        String instance = StringDecoder.decode("");

        String isLoggedIn = StringDecoder.decode("");

        String offlineMode = StringDecoder.decode("");
    }
}
