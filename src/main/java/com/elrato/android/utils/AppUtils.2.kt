package com.elrato.android.utils

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.elrato.android.database.AppDatabase

// Shared flags, the database instance and the Room database migrations.
class AppUtils {

	companion object {

		/**
		 * Stays null until assigned, so readers must handle null.
		 */
		@JvmField
		var database: AppDatabase? = null

		/**
		 * Starts true. It is one shared mutable field, so a change made anywhere is seen by every
		 * reader.
		 */
		@JvmField
		var enabled = true

		/**
		 * Starts false and is shared the same way as enabled.
		 */
		@JvmField
		var flagC = false

		/**
		 * This single step goes from 49 straight to 51, so it applies only to a database starting
		 * at 49, not to one at 50.
		 */
		@JvmField
		val MIGRATION_49_51 = object : Migration(49, 51) {
			override fun migrate(database: SupportSQLiteDatabase) {
				// Existing rows get NULL in the new column. SQLite's ADD COLUMN cannot add a NOT
				// NULL column without a non-null default.
				database.execSQL("ALTER TABLE 'wkEquipment' ADD COLUMN 'status' INTEGER   DEFAULT NULL")
			}
		}

		@JvmField
		val MIGRATION_51_52 = object : Migration(51, 52) {
			override fun migrate(database: SupportSQLiteDatabase) {
				UtilsFun.logDebug("debMirgartionExucrtion", "migrate: MIGRATION_51_52")
				database.execSQL("ALTER TABLE 'CheckListItem' ADD COLUMN 'wk_non_compliant_option' VARCHAR   DEFAULT NULL")
			}
		}

		@JvmField
		val MIGRATION_52_53 = object : Migration(52, 53) {
			override fun migrate(database: SupportSQLiteDatabase) {
				UtilsFun.logDebug("debMirgartionExucrtion", "migrate: MIGRATION_51_52")
				database.execSQL("CREATE TABLE IF NOT EXISTS `Pipeline_Submitted_Document` (`documentId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,`grade_id` TEXT  DEFAULT '' ,`type_id` TEXT  DEFAULT '',`code_id` TEXT  DEFAULT '' ,`coordinates` TEXT  DEFAULT '',`formId` TEXT  DEFAULT '',`name` TEXT  DEFAULT '',`description` TEXT  DEFAULT '',`document` TEXT  DEFAULT ''  ,`slug` TEXT  DEFAULT '' `id` TEXT  DEFAULT ''`fileType` TEXT  DEFAULT ''`mimeType` TEXT  DEFAULT ''`syncStatus` TEXT  DEFAULT ''`showOnMap` INTEGER DEFAULT 0 NOT NULL ")
			}
		}

		@JvmField
		val MIGRATION_53_54 = object : Migration(53, 54) {
			override fun migrate(database: SupportSQLiteDatabase) {
				UtilsFun.logDebug("debMirgartionExucrtion", "migrate: MIGRATION_51_52")
				database.execSQL("ALTER TABLE 'workingForm' ADD COLUMN 'currentlyOpened' TEXT  default Null ")
			}
		}

		@JvmField
		val MIGRATION_54_55 = object : Migration(54, 55) {
			override fun migrate(database: SupportSQLiteDatabase) {
				UtilsFun.logDebug("debMirgartionExucrtion", "migrate: MIGRATION_54_55")
				// The default is the text '1', not a number, so existing rows read the string "1".
				database.execSQL("ALTER TABLE 'wkFeatures' ADD COLUMN 'status' VARCHAR   DEFAULT '1'")
			}
		}

		@JvmField
		val MIGRATION_55_56 = object : Migration(55, 56) {
			override fun migrate(database: SupportSQLiteDatabase) {
				UtilsFun.logDebug("debMirgartionExucrtion", "migrate: MIGRATION_54_55")
				database.execSQL("ALTER TABLE 'wkEquipment' ADD COLUMN 'equipment_type_id' VARCHAR   DEFAULT '' ")
				database.execSQL("ALTER TABLE 'wkEquipment' ADD COLUMN 'equipment_type_name' VARCHAR   DEFAULT '' ")
				database.execSQL("ALTER TABLE 'wkEquipment' ADD COLUMN 'additional_inspection_comments' VARCHAR   DEFAULT '' ")
			}
		}

		@JvmField
		val MIGRATION_56_57 = object : Migration(56, 57) {
			override fun migrate(database: SupportSQLiteDatabase) {
				UtilsFun.logDebug("debMirgartionExucrtion", "migrate: MIGRATION_54_55")
				// IF NOT EXISTS lets this statement run against a database that already has the
				// table without failing.
				database.execSQL("CREATE TABLE IF NOT EXISTS `EquipmentType` (`id` INTEGER PRIMARY KEY  NOT NULL ,`name` TEXT  NOT NULL DEFAULT '' )")
			}
		}

		@JvmField
		val MIGRATION_57_58 = object : Migration(57, 58) {
			override fun migrate(database: SupportSQLiteDatabase) {
				UtilsFun.logDebug("debMirgartionExucrtion", "migrate: MIGRATION_54_55")
				// SQLite cannot change the definition of an existing table in place, so the table
				// is rebuilt. The steps are create, copy, drop, rename, and the copy must come
				// before the drop.
				database.execSQL("CREATE TABLE IF NOT EXISTS `EquipmentTypeTEMP` (`id` INTEGER PRIMARY KEY  NOT NULL ,`name` TEXT  NOT NULL DEFAULT '' )")
				database.execSQL("INSERT INTO `EquipmentTypeTEMP`(id,name)SELECT id, name from EquipmentType")
				database.execSQL("DROP TABLE  EquipmentType ")
				database.execSQL("ALTER TABLE EquipmentTypeTEMP  RENAME TO EquipmentType")
			}
		}

		@JvmField
		val MIGRATION_58_59 = object : Migration(58, 59) {
			override fun migrate(database: SupportSQLiteDatabase) {
				UtilsFun.logDebug("debMirgartionExucrtion", "migrate: MIGRATION_54_55")
				database.execSQL("CREATE TABLE IF NOT EXISTS `featureunitswk` (`id` TEXT PRIMARY KEY  NOT NULL ,`name` TEXT  NOT NULL DEFAULT '' )")
			}
		}

		@JvmField
		val MIGRATION_59_60 = object : Migration(59, 60) {
			override fun migrate(database: SupportSQLiteDatabase) {
				UtilsFun.logDebug("debMirgartionExucrtion", "migrate: MIGRATION_59_60")
				database.execSQL("ALTER TABLE 'CheckListItem' ADD COLUMN 'file_info' TEXT  default '' ")

			}
		}

		@JvmField
		val MIGRATION_60_61 = object : Migration(60, 61) {
			override fun migrate(database: SupportSQLiteDatabase) {
				UtilsFun.logDebug("debMirgartionExucrtion", "migrate: MIGRATION_51_52")
				database.execSQL("ALTER TABLE 'workingForm' ADD COLUMN 'AutoSaved' TEXT  default Null ")
			}
		}

		@JvmField
		val MIGRATION_61_62 = object : Migration(61, 62) {
			override fun migrate(database: SupportSQLiteDatabase) {
				UtilsFun.logDebug("debMirgartionExucrtion", "migrate: MIGRATION_51_52")
				// SQLite table names are case-insensitive, so 'inspectionresultdocument' and
				// 'inspectionResultDocument' name the same table.
				database.execSQL("ALTER TABLE 'inspectionresultdocument' ADD COLUMN 'autoSaved' TEXT  default '1' ")
				database.execSQL("ALTER TABLE 'inspectionResultDocument' ADD COLUMN 'original_filename' TEXT  default '' ")
				database.execSQL("ALTER TABLE 'inspectionResultDocumentLog' ADD COLUMN 'autoSaved' TEXT  default '1' ")

				database.execSQL("ALTER TABLE 'formdocument' ADD COLUMN 'original_filename' TEXT  default '' ")
			}
		}

		@JvmField
		val MIGRATION_62_63 = object : Migration(62, 63) {
			override fun migrate(database: SupportSQLiteDatabase) {
				UtilsFun.logDebug("debMirgartionExucrtion", "migrate: MIGRATION_60_61")

				// The Log table gets the same column as its base table, so the two keep the same
				// shape.
				database.execSQL("ALTER TABLE 'cyvaTraCCMCoupon' ADD COLUMN 'approvedInstalledCoupons' TEXT  default '' ")
				database.execSQL("ALTER TABLE 'cyvaTraCCMCouponLog' ADD COLUMN 'approvedInstalledCoupons' TEXT  default '' ")
			}
		}

		/**
		 * Room needs a migration for every version step it has to cross. This empty one says that
		 * going from 63 to 64 changes nothing in the schema.
		 */
		@JvmField
		val migration63To64 = object : Migration(63, 64) {
			override fun migrate(database: SupportSQLiteDatabase) {
				// No schema changes for this version step.
			}
		}

		@JvmField
		val migration64To65 = object : Migration(64, 65) {
			override fun migrate(database: SupportSQLiteDatabase) {
				database.execSQL("ALTER TABLE 'dashboard' ADD COLUMN 'isIthaca' TEXT   DEFAULT NULL")
			}
		}

		@JvmField
		val MIGRATION_65_66 = object : Migration(65, 66) {
			override fun migrate(database: SupportSQLiteDatabase) {
				UtilsFun.logDebug("debMirgartionExucrtion", "migrate: MIGRATION_60_61")
				database.execSQL("ALTER TABLE 'cyvaTraSE' ADD COLUMN 'tank_height' TEXT   DEFAULT ''")
				database.execSQL("ALTER TABLE 'cyvaTraSELog' ADD COLUMN 'tank_height' TEXT   DEFAULT ''")
				database.execSQL("CREATE TABLE IF NOT EXISTS `inspectionTechniqueSeSt` (`id` TEXT PRIMARY KEY  NOT NULL ,`name` TEXT  NOT NULL DEFAULT '' )")
				database.execSQL("CREATE TABLE IF NOT EXISTS `inspectionTeam` (`id` TEXT PRIMARY KEY  NOT NULL ,`name` TEXT  NOT NULL DEFAULT '' )")
				// A failing statement stops this step partway, so the statements before it have
				// already run.
				database.execSQL("ALTER TABLE 'nonExeForm' ADD COLUMN 'scope_detail' TEXT   DEFAULT ''")
			}
		}

		@JvmField
		val MIGRATION_66_67 = object : Migration(66, 67) {
			override fun migrate(database: SupportSQLiteDatabase) {
				UtilsFun.logDebug("debMirgartionExucrtion", "migrate: MIGRATION_66_67")
				database.execSQL("ALTER TABLE 'alleVo' ADD COLUMN 'multi_tag_asset_ids' TEXT   DEFAULT ''")
			}
		}

		@JvmField
		val MIGRATION_67_68 = object : Migration(67, 68) {
			override fun migrate(database: SupportSQLiteDatabase) {
				// formID is the primary key and defaults to '0000'. Any two rows inserted without
				// a formID share that key, so the second insert conflicts.
				database.execSQL("CREATE TABLE IF NOT EXISTS 'logEvents' ('eventName' TEXT,'formID' TEXT PRIMARY KEY NOT NULL DEFAULT '0000','email' TEXT,'mode' TEXT,'flow' TEXT,'jsonData' TEXT)")
			}
		}

		@JvmField
		val MIGRATION_68_69 = object : Migration(68, 69) {
			override fun migrate(database: SupportSQLiteDatabase) {
				UtilsFun.logDebug("debMirgartionExucrtion", "migrate: MIGRATION_67_68")
				// ADD COLUMN may be NOT NULL only because a non-null default is given; existing
				// rows read 0.
				database.execSQL("ALTER TABLE 'workingForm' ADD COLUMN 'new_form'  INTEGER DEFAULT 0 NOT NULL")
				database.execSQL("ALTER TABLE 'workingFormLog' ADD COLUMN 'new_form'  INTEGER DEFAULT 0 NOT NULL")
			}
		}

		@JvmField
		val MIGRATION_69_70 = object : Migration(69, 70) {
			override fun migrate(database: SupportSQLiteDatabase) {
				UtilsFun.logDebug("debMirgartionExucrtion", "migrate: MIGRATION_69_70")
				// Each column is added to both task and taskHistory so the two tables keep the
				// same shape. Existing rows read 0 for is_campaign and '' for the text columns.
				database.execSQL("ALTER TABLE 'taskHistory' ADD COLUMN 'is_campaign'  INTEGER DEFAULT 0 NOT NULL")
				database.execSQL("ALTER TABLE 'task' ADD COLUMN 'is_campaign'  INTEGER DEFAULT 0 NOT NULL")
				database.execSQL("ALTER TABLE 'taskHistory' ADD COLUMN 'campaign_resource_groups' TEXT   DEFAULT ''")
				database.execSQL("ALTER TABLE 'task' ADD COLUMN 'campaign_resource_groups'  TEXT   DEFAULT ''")
				database.execSQL("ALTER TABLE 'taskHistory' ADD COLUMN 'asset_tags' TEXT   DEFAULT ''")
				database.execSQL("ALTER TABLE 'task' ADD COLUMN 'asset_tags'  TEXT   DEFAULT ''")
			}
		}

		@JvmField
		val MIGRATION_70_71 = object : Migration(70, 71) {
			override fun migrate(database: SupportSQLiteDatabase) {
				UtilsFun.logDebug("debMirgartionExucrtion", "migrate: MIGRATION_69_70")
				database.execSQL("ALTER TABLE 'taskHistory' ADD COLUMN 'resource_groups' TEXT   DEFAULT ''")
				database.execSQL("ALTER TABLE 'task' ADD COLUMN 'resource_groups'  TEXT   DEFAULT ''")
			}
		}

		@JvmField
		val MIGRATION_71_72 = object : Migration(71, 72) {
			override fun migrate(database: SupportSQLiteDatabase) {
				UtilsFun.logDebug("debMirgartionExucrtion", "migrate: MIGRATION_71_72")
				database.execSQL("ALTER TABLE 'formLibrary' ADD COLUMN 'se_project_asset_class_ids' TEXT   DEFAULT ''")
				database.execSQL("ALTER TABLE 'cyvaTraSEFeatures' ADD COLUMN 'equipment_class_id' TEXT   DEFAULT ''")
				database.execSQL("ALTER TABLE 'cyvaTraSEFeaturesLog' ADD COLUMN 'equipment_class_id' TEXT   DEFAULT ''")
			}
		}

		/**
		 * Room picks migrations by their start and end versions, not by where they are declared,
		 * so it does not matter that 73_74 comes before 72_73 here.
		 */
		@JvmField
		val MIGRATION_73_74 = object : Migration(73, 74) {
			override fun migrate(database: SupportSQLiteDatabase) {
				database.execSQL("ALTER TABLE 'cyvaTraSEFeatures' ADD COLUMN 'remarks' TEXT DEFAULT ''")
				database.execSQL("ALTER TABLE 'cyvaTraSEFeatures' ADD COLUMN 'commissioning_date' TEXT DEFAULT ''")
				database.execSQL("ALTER TABLE 'cyvaTraSEFeaturesLog' ADD COLUMN 'remarks' TEXT DEFAULT ''")
				database.execSQL("ALTER TABLE 'cyvaTraSEFeaturesLog' ADD COLUMN 'commissioning_date' TEXT DEFAULT ''")
				database.execSQL("ALTER TABLE 'cyvaTraCCFeatures' ADD COLUMN 'remarks' TEXT DEFAULT ''")
				database.execSQL("ALTER TABLE 'cyvaTraCCFeatures' ADD COLUMN 'commissioning_date' TEXT DEFAULT ''")
				database.execSQL("ALTER TABLE 'cyvaTraCCFeaturesLog' ADD COLUMN 'remarks' TEXT DEFAULT ''")
				database.execSQL("ALTER TABLE 'cyvaTraCCFeaturesLog' ADD COLUMN 'commissioning_date' TEXT DEFAULT ''")
				database.execSQL("ALTER TABLE 'cyvaTraCCPiping' ADD COLUMN 'remarks' TEXT DEFAULT ''")
				database.execSQL("ALTER TABLE 'cyvaTraCCPipingLog' ADD COLUMN 'remarks' TEXT DEFAULT ''")


			}
		}

		@JvmField
		val MIGRATION_72_73 = object : Migration(72, 73) {
			override fun migrate(database: SupportSQLiteDatabase) {
				// Existing coupon rows read 2 after this step; NOT NULL is allowed here because
				// the default is not null.
				database.execSQL("ALTER TABLE cyvaTraCCMCoupon ADD COLUMN no_of_coupons INTEGER NOT NULL DEFAULT 2")
			}
		}

		@JvmField
		val MIGRATION_74_75 = object : Migration(74, 75) {
			override fun migrate(database: SupportSQLiteDatabase) {
				// The table is created empty. Its four TEXT columns are NOT NULL with no default,
				// so every insert must supply all of them. AUTOINCREMENT ids are never reused,
				// even after rows are deleted.
				database.execSQL(
					"CREATE TABLE IF NOT EXISTS `DynamicLabels` ( `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
						"`conc` TEXT NOT NULL, `mawt` TEXT NOT NULL, `nwt` TEXT NOT NULL , `unit` TEXT NOT NULL);"
				)
			}
		}

		@JvmField
		val MIGRATION_75_76 = object : Migration(75, 76) {
			override fun migrate(database: SupportSQLiteDatabase) {


				// All new columns default to NULL, so existing chemical rows read null until
				// written. The Log table below gets the same list.
				database.execSQL("ALTER TABLE cyvaTraCCMChemical ADD COLUMN manifold TEXT DEFAULT NULL")
				database.execSQL("ALTER TABLE cyvaTraCCMChemical ADD COLUMN cr_uninhibited TEXT DEFAULT NULL")
				database.execSQL("ALTER TABLE cyvaTraCCMChemical ADD COLUMN cr_allowance TEXT DEFAULT NULL")
				database.execSQL("ALTER TABLE cyvaTraCCMChemical ADD COLUMN cr_inhibited TEXT DEFAULT NULL")
				database.execSQL("ALTER TABLE cyvaTraCCMChemical ADD COLUMN cr_inhibited_date TEXT DEFAULT NULL")
				database.execSQL("ALTER TABLE cyvaTraCCMChemical ADD COLUMN cr_max TEXT DEFAULT NULL")
				database.execSQL("ALTER TABLE cyvaTraCCMChemical ADD COLUMN cr_max_date TEXT DEFAULT NULL")
				database.execSQL("ALTER TABLE cyvaTraCCMChemical ADD COLUMN skid_status TEXT DEFAULT NULL")
				database.execSQL("ALTER TABLE cyvaTraCCMChemical ADD COLUMN chemical_change_date TEXT DEFAULT NULL")
				database.execSQL("ALTER TABLE cyvaTraCCMChemical ADD COLUMN chemical_cost TEXT DEFAULT NULL")
				database.execSQL("ALTER TABLE cyvaTraCCMChemical ADD COLUMN chemical_cost_change_date TEXT DEFAULT NULL")

				database.execSQL("ALTER TABLE cyvaTraCCMChemicalLog ADD COLUMN manifold TEXT DEFAULT NULL")
				database.execSQL("ALTER TABLE cyvaTraCCMChemicalLog ADD COLUMN cr_uninhibited TEXT DEFAULT NULL")
				database.execSQL("ALTER TABLE cyvaTraCCMChemicalLog ADD COLUMN cr_allowance TEXT DEFAULT NULL")
				database.execSQL("ALTER TABLE cyvaTraCCMChemicalLog ADD COLUMN cr_inhibited TEXT DEFAULT NULL")
				database.execSQL("ALTER TABLE cyvaTraCCMChemicalLog ADD COLUMN cr_inhibited_date TEXT DEFAULT NULL")
				database.execSQL("ALTER TABLE cyvaTraCCMChemicalLog ADD COLUMN cr_max TEXT DEFAULT NULL")
				database.execSQL("ALTER TABLE cyvaTraCCMChemicalLog ADD COLUMN cr_max_date TEXT DEFAULT NULL")
				database.execSQL("ALTER TABLE cyvaTraCCMChemicalLog ADD COLUMN skid_status TEXT DEFAULT NULL")
				database.execSQL("ALTER TABLE cyvaTraCCMChemicalLog ADD COLUMN chemical_change_date TEXT DEFAULT NULL")
				database.execSQL("ALTER TABLE cyvaTraCCMChemicalLog ADD COLUMN chemical_cost TEXT DEFAULT NULL")
				database.execSQL("ALTER TABLE cyvaTraCCMChemicalLog ADD COLUMN chemical_cost_change_date TEXT DEFAULT NULL")

				// ✅ Create SkidStatus Master Table
				database.execSQL(
					"CREATE TABLE IF NOT EXISTS `SkidStatus` (\n" +
							"    `id` TEXT NOT NULL PRIMARY KEY,\n" +
							"    `name` TEXT NOT NULL DEFAULT ''\n" +
							");"
				)
			}
		}

		@JvmField
		val MIGRATION_76_77 = object : Migration(76, 77) {
			override fun migrate(database: SupportSQLiteDatabase) {
				// Existing rows read null for design_life in both tables.
				database.execSQL("ALTER TABLE cyvaTraCCMChemical ADD COLUMN design_life TEXT DEFAULT NULL")
				database.execSQL("ALTER TABLE cyvaTraCCMChemicalLog ADD COLUMN design_life TEXT DEFAULT NULL")

			}
		}

		@JvmField
		val MIGRATION_77_78 = object : Migration(77, 78) {
			// This rebuild makes sub_project_id the primary key. If ccmAddColumn holds two rows
			// with the same subProjectId, or one with it null, the copy violates the key and the
			// migration throws.
			override fun migrate(database: SupportSQLiteDatabase) {

				// 1. Create the new table with sub_project_id as the primary key
				database.execSQL(
					"""
                    CREATE TABLE NewCcmAddColumn (
                        sub_project_id TEXT PRIMARY KEY NOT NULL ,   -- New primary key
                        column_five TEXT DEFAULT NULL,
                        column_five_selected TEXT DEFAULT NULL,
                        column_four TEXT DEFAULT NULL,
                        column_four_selected TEXT DEFAULT NULL,
                        column_one TEXT DEFAULT NULL,
                        column_one_selected TEXT DEFAULT NULL,
                        column_three TEXT DEFAULT NULL,
                        column_three_selected TEXT DEFAULT NULL,
                        column_two TEXT DEFAULT NULL,
                        column_two_selected TEXT DEFAULT NULL,
                        database_slug TEXT DEFAULT NULL,
                        id TEXT DEFAULT NULL 
                    );
                """
				)

				// Columns are matched by position between the two lists, so each camelCase source
				// column must sit at the same index as its snake_case target; reordering only one
				// list would silently move data into the wrong column.
				database.execSQL(
					"""
            INSERT INTO NewCcmAddColumn (id, sub_project_id, column_one, column_two, column_three, column_four, column_five, column_one_selected, column_two_selected, column_three_selected, column_four_selected, column_five_selected, database_slug)
            SELECT id, subProjectId, columnOne, columnTwo, columnThree, columnFour, columnFive, columnOneSelected, columnTwoSelected, columnThreeSelected, columnFourSelected, columnFiveSelected, databaseSlug
            FROM ccmAddColumn
        """
				)
				// The old table may be dropped only after the copy has run, or its rows are lost.
				database.execSQL("DROP TABLE IF EXISTS ccmAddColumn")
				// The rebuilt table takes the old name last, so the final schema is named
				// ccmAddColumn. The CREATE above has no IF NOT EXISTS, so a leftover
				// NewCcmAddColumn table would make this step fail.
				database.execSQL("ALTER TABLE NewCcmAddColumn RENAME TO ccmAddColumn")
			}
		}
	}
}
